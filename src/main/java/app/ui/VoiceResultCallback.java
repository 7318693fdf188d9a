/*
 * Receives the speech-recognition result. On RESULT_OK with at least one recognised string, it
 * logs a detect event, disables the controls, shows the loading dialog and translates the first
 * string through the view model. The network check and the 114 code follow the same pattern as
 * TranslateClickListener. When online, launchVoiceTranslate gets the text, the start time and an
 * IntRef that starts at 118. A cancelled or empty result changes nothing.
 */
package app.ui;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.data.Analytics;
import app.ui2.AppContext;
import app.viewmodel.MainViewModel;
import app.viewmodel.VoiceTranslateCoroutineKt;
import com.ai.translator.free.R;
import com.ai.translator.free.activity.MainActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.ktx.ParametersBuilder;
import kotlin.jvm.internal.Ref;

import java.util.ArrayList;
import java.util.Objects;

public final class VoiceResultCallback implements ActivityResultCallback<ActivityResult> {
    public final MainActivity activity;

    public VoiceResultCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        MainActivity activity = this.activity;
        // -1 is Activity.RESULT_OK
        if (result.getResultCode() == -1) {
            // A null intent, or one without extras, leaves results null, which skips all of the
            // work below.
            Intent data = result.getData();
            Bundle extras;
            ArrayList<String> results;
            if (data != null && (extras = data.getExtras()) != null) {
                // This key is RecognizerIntent.EXTRA_RESULTS.
                results = extras.getStringArrayList("android.speech.extra.RESULTS");
            } else {
                results = null;
            }
            if (results != null && !results.isEmpty()) {
                // The detect parameters are filled into detectParams, whose bundle becomes the
                // voice_detect_success event.
                VoiceDetectTimeLogLambda detectLog = new VoiceDetectTimeLogLambda(activity);
                detectLog.invoke(new ParametersBuilder());
                FirebaseAnalytics analytics = Analytics.analytics;
                ParametersBuilder detectParams = new ParametersBuilder();
                detectLog.invoke(detectParams);
                analytics.logEvent("voice_detect_success", detectParams.getBundle());
                // Controls are turned off here and are not turned back on anywhere in this method.
                activity.setControlsEnabled(false);
                activity.showLoadingDialog(activity.getString(R.string.translating));
                MainViewModel viewModel = activity.getViewModel();
                // Only the first candidate is translated, and later alternatives are ignored.
                // results is non-empty at this point, so get(0) cannot throw.
                String text = results.get(0);
                Objects.requireNonNull(viewModel);
                // When offline, 114 is posted immediately and no voice_translate event is logged.
                if (AppContext.context.getSystemService(ConnectivityManager.class).getActiveNetwork() == null) {
                    // 114 signals that no network is available
                    viewModel.translateResult.setValue(114);
                } else {
                    FirebaseAnalytics translateAnalytics = Analytics.analytics;
                    Bundle bundle = new Bundle();
                    translateAnalytics.logEvent("voice_translate", bundle);
                    long currentTimeMillis = System.currentTimeMillis();
                    Ref.IntRef resultCode = new Ref.IntRef();
                    resultCode.element = 118;
                    VoiceTranslateCoroutineKt.launchVoiceTranslate(viewModel, resultCode, text, currentTimeMillis);
                }
            }
        }
    }
}
