/*
 * Handles the back control on the language-choice screen. It logs a "backhome" analytics event
 * whose "source" parameter depends on the activity's chooseType, then leaves through the
 * activity's normal back handling.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import app.data.Analytics;
import com.ai.translator.free.activity.ChooseLanguageActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class BackHomeClickListener implements View.OnClickListener {
    public final ChooseLanguageActivity activity;

    public BackHomeClickListener(ChooseLanguageActivity chooseLanguageActivity) {
        this.activity = chooseLanguageActivity;
    }

    @Override
    public final void onClick(View view) {
        ChooseLanguageActivity activity = this.activity;
        Bundle bundle = new Bundle();
        int type = activity.chooseType;
        String source = "language_translate";
        String firstSource;
        // A chooseType of 81 or 83 gives "language_detect"; any other value gives
        // "language_translate".
        if (type != 81 && type != 83) {
            firstSource = "language_translate";
        } else {
            firstSource = "language_detect";
        }
        bundle.putString("source", firstSource);
        FirebaseAnalytics analytics = Analytics.analytics;
        Bundle params = new Bundle();
        int currentType = activity.chooseType;
        // The logged parameter follows the same rule as above. A chooseType of 83 yields
        // "language_detect", while 80 keeps the default "language_translate".
        if (currentType == 81 || currentType == 83) {
            source = "language_detect";
        }
        params.putString("source", source);
        analytics.logEvent("backhome", params);
        // The event is logged before back handling starts, so it is recorded even when the screen
        // closes.
        activity.onBackPressed();
    }
}
