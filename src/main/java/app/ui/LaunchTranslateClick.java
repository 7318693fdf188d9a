package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.data.Analytics;
import com.ai.translator.free.activity.LaunchActivity;
import com.ai.translator.free.activity.MainActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

/**
 * Start-screen translate entry. It opens MainActivity without isFromIndex, unlike OpenMainAction.
 */
public final class LaunchTranslateClick implements View.OnClickListener {
    public final LaunchActivity launchActivity;

    public LaunchTranslateClick(LaunchActivity launchActivity) {
        this.launchActivity = launchActivity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.launchActivity;
        int initialValue = LaunchActivity.INITIAL_VALUE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        String str = "front_translate";
        Intrinsics.checkNotNullParameter(str, "key");
        new Bundle();
        FirebaseAnalytics firebaseAnalytics = Analytics.analytics;
        // Logging comes first. If Analytics.analytics is null, the click throws here and
        // MainActivity is not opened.
        if (firebaseAnalytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analytics");
            throw null;
        }
        firebaseAnalytics.logEvent(str, new Bundle());

        activity.startActivity(new Intent(activity, MainActivity.class));
    }
}
