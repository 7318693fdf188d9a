/*
 * Starts a language pick from the home screen on a tap. Like SourceLanguageClickListener it is
 * gated by isIdle and goes through MainActivity's languageLauncher.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.ai.translator.free.activity.ChooseLanguageActivity;
import com.ai.translator.free.activity.MainActivity;

/**
 * Same flow as SourceLanguageClickListener, but it sends chooseType 82 to the same activity.
 */
public final class TargetLanguageClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public TargetLanguageClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        // Taps are ignored unless isIdle() is true.
        if (activity.isIdle()) {
            ActivityResultLauncher<Intent> launcher = activity.languageLauncher;
            Intent intent = new Intent(activity, ChooseLanguageActivity.class);
            // 82 is also what OcrTargetLanguageClickListener sends. The from value "home" against
            // "ocr" is the only difference between the two Intents.
            intent.putExtra("chooseType", 82);
            intent.putExtra("from", "home");
            // A new Intent is built on each tap, so extras from an earlier pick never carry over.
            launcher.launch(intent, null);
        }
    }
}
