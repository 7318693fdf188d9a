package app.ui;

import android.os.Bundle;
import android.view.View;

import app.ads.AdManager;
import app.data.Analytics;
import com.ai.translator.free.activity.IndexActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Logs "home_text", then hands OpenMainAction to showAdThen, so opening the text screen comes
 * after the ad step.
 */
public final class HomeTextClickListener implements View.OnClickListener {
    public final IndexActivity activity;

    public HomeTextClickListener(IndexActivity indexActivity) {
        this.activity = indexActivity;
    }

    @Override
    public final void onClick(View view) {
        IndexActivity activity = this.activity;
        FirebaseAnalytics analytics = Analytics.analytics;
        Bundle bundle = new Bundle();
        analytics.logEvent("home_text", bundle);
        AdManager.INSTANCE.showAdThen(activity, new OpenMainAction(activity));
    }
}
