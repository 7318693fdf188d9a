/*
 * Handles the start-screen translate click by logging "front_translate" with an empty bundle and
 * then starting MainActivity. Unlike OpenMainAction, it puts no "isFromIndex" extra on the intent
 * and does not go through the ad manager first.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.data.Analytics;
import com.ai.translator.free.activity.LaunchActivity;
import com.ai.translator.free.activity.MainActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class LaunchTranslateClick implements View.OnClickListener {
    public final LaunchActivity activity;

    public LaunchTranslateClick(LaunchActivity launchActivity) {
        this.activity = launchActivity;
    }

    @Override
    public final void onClick(View view) {
        String event = "front_translate";
        FirebaseAnalytics firebaseAnalytics = Analytics.analytics;
        firebaseAnalytics.logEvent(event, new Bundle());

        activity.startActivity(new Intent(activity, MainActivity.class));
    }
}
