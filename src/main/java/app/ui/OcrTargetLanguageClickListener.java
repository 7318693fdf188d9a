/*
 * Opens the language picker from the OCR screen when a view is tapped. The request is carried by
 * two Intent extras, and nothing comes back from onClick.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.ai.translator.free.activity.ChooseLanguageActivity;
import com.ai.translator.free.activity.OcrActivity;

/**
 * Same launch as OcrSourceLanguageClickListener except chooseType 82. Both use the shared languageLauncher, so
 * only chooseType separates the two requests.
 */
public final class OcrTargetLanguageClickListener implements View.OnClickListener {
    public final OcrActivity activity;

    public OcrTargetLanguageClickListener(OcrActivity ocrActivity) {
        this.activity = ocrActivity;
    }

    @Override
    public final void onClick(View view) {
        OcrActivity ocrActivity = this.activity;
        ActivityResultLauncher<Intent> launcher = ocrActivity.languageLauncher;
        Intent intent = new Intent(ocrActivity, ChooseLanguageActivity.class);
        // TargetLanguageClickListener on the home screen also sends 82, so only the from extra
        // tells these two requests apart.
        intent.putExtra("chooseType", 82);
        intent.putExtra("from", "ocr");
        // The null argument means default launch options. Any result goes to the callback that
        // languageLauncher was registered with.
        launcher.launch(intent, null);
    }
}
