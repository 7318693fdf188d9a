/*
 * Handles an activity result on the OCR screen and calls updateLanguage on the activity it was
 * built with only when the result reports success.
 */
package app.ui;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.ai.translator.free.activity.OcrActivity;

public final class OcrLanguageResultCallback implements ActivityResultCallback<ActivityResult> {
    public final OcrActivity ocrActivity;

    public OcrLanguageResultCallback(OcrActivity ocrActivity) {
        this.ocrActivity = ocrActivity;
    }

    @Override
    public final void onActivityResult(ActivityResult activityResult) {
        OcrActivity ocrActivity = this.ocrActivity;
        // Only RESULT_OK calls updateLanguage. Any other result leaves the OCR screen untouched.
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            // updateLanguage takes no argument, so the result Intent's data is never read here and
            // the choice has to reach the activity some other way.
            ocrActivity.updateLanguage();
        }
    }
}
