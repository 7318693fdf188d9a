/*
 * Turns an activity result into the next step on the OCR screen. Code 3 is the value
 * TranslateErrorRetryClickListener sets when retry is tapped on the error screen.
 */
package app.ui;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.ai.translator.free.activity.OcrActivity;

public final class OcrErrorPageResultCallback implements ActivityResultCallback<ActivityResult> {
    public final OcrActivity ocrActivity;

    public OcrErrorPageResultCallback(OcrActivity ocrActivity) {
        this.ocrActivity = ocrActivity;
    }

    @Override
    public final void onActivityResult(ActivityResult activityResult) {
        OcrActivity ocrActivity = this.ocrActivity;
        // Result code 3 translates capturedBitmap. Every other code, RESULT_OK included, only
        // hides the controls.
        if (activityResult.getResultCode() == 3) {
            // capturedBitmap holds the preview frame that ShutterClickListener saved, so a retry
            // runs recognition on that same image again.
            ocrActivity.translateImage(ocrActivity.capturedBitmap);
        } else {
            ocrActivity.hideControls();
        }

    }
}
