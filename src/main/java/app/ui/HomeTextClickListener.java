package app.ui;

import android.os.Bundle;
import android.view.View;

import app.ads.AdManager;
import app.data.Analytics;
import com.ai.translator.free.activity.IndexActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Logs "home_text", then hands OpenTextAction to runAfterAd, so opening the text screen comes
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
        new Bundle();
        FirebaseAnalytics analytics = Analytics.analytics;
        Bundle bundle = new Bundle();
        analytics.a.c(null, "home_text", bundle, false, true, null);
        AdManager.INSTANCE.runAfterAd(activity, new OpenTextAction(activity));
    }
}
