/*
 * Starts voice input from the main screen: it logs analytics events, checks the audio permission,
 * then launches the system speech recognizer through the activity's result launcher. The
 * recognizer is asked for free-form speech and a single result, with the chosen source language as
 * a hint.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.ai.translator.free.R;
import com.ai.translator.free.activity.MainActivity;

import app.data.Analytics;
import app.data.LanguageCatalog;
import kotlin.jvm.internal.Intrinsics;

public final class MainVoiceClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public MainVoiceClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        // These three events are logged before the permission check, so they are counted even when
        // permission is refused and nothing launches.
        Analytics.logEvent("translate_all", VoiceSourceLogLambda.INSTANCE);
        Analytics.logEvent("voice_translate_all", NetworkStateLogLambda.INSTANCE);
        Analytics.logEvent("voice", NoOpLogLambda.INSTANCE);
        if (activity.checkAudioPermission()) {
            // Stamped only once permission is granted; VoiceDetectTimeLogLambda reports this value.
            activity.voiceStartTime = System.currentTimeMillis();
            Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
            intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
            String languageCode;
            // no language hint while the source language is auto-detect
            if (Intrinsics.areEqual(LanguageCatalog.currentFromLanguage, LanguageCatalog.autoDetectLanguage)) {
                languageCode = null;
            } else {
                languageCode = LanguageCatalog.currentFromLanguage.getLanguageCode();
            }
            if (languageCode != null) {
                intent.putExtra("android.speech.extra.LANGUAGE", languageCode);
            }
            intent.putExtra("android.speech.extra.MAX_RESULTS", 1);
            // If no installed app handles the recognize intent, launching would fail, so a toast
            // is shown instead.
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.getVoiceLauncher().launch(intent);
            } else {
                String message = activity.getString(R.string.voice_recognizer_not_support);
                Toasts.toast(message);
            }
        }
    }
}
