/*
 * Opens the language picker from the home screen when a view is tapped. Taps made while
 * MainActivity is not idle start nothing and are not queued.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.ai.translator.free.activity.ChooseLanguageActivity;
import com.ai.translator.free.activity.MainActivity;

/**
 * Opens ChooseLanguageActivity with chooseType 81 and from "home". The result comes back through
 * languageLauncher.
 */
public final class SourceLanguageClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public SourceLanguageClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        // Taps are ignored unless isIdle() is true.
        if (activity.isIdle()) {
            ActivityResultLauncher<Intent> launcher = activity.languageLauncher;
            Intent intent = new Intent(activity, ChooseLanguageActivity.class);
            // In these listeners 81 is sent only here. The two target listeners send 82 and the
            // OCR source listener sends 83, so each request differs by its chooseType and from
            // pair.
            intent.putExtra("chooseType", 81);
            intent.putExtra("from", "home");
            launcher.launch(intent, null);
        }
    }
}
