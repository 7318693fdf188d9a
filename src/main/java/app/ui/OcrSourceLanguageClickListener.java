/*
 * Opens ChooseLanguageActivity through the OCR screen's languageLauncher, with chooseType 83 and
 * from set to ocr. The picker's result goes back to that launcher's callback on the OCR screen.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.ai.translator.free.activity.ChooseLanguageActivity;
import com.ai.translator.free.activity.OcrActivity;

public final class OcrSourceLanguageClickListener implements View.OnClickListener {
    public final OcrActivity activity;

    public OcrSourceLanguageClickListener(OcrActivity ocrActivity) {
        this.activity = ocrActivity;
    }

    @Override
    public final void onClick(View view) {
        OcrActivity ocrActivity = this.activity;
        ActivityResultLauncher<Intent> launcher = ocrActivity.languageLauncher;
        Intent intent = new Intent(ocrActivity, ChooseLanguageActivity.class);
        // 83 here and 82 in OcrTargetLanguageClickListener is the only difference between the two picker
        // launches.
        intent.putExtra("chooseType", 83);
        intent.putExtra("from", "ocr");
        // Null options launch with no extra activity options.
        launcher.launch(intent, null);
    }
}
