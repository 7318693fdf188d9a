package app.ui;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.ai.translator.free.activity.OcrActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OcrRetryCallback implements ActivityResultCallback<ActivityResult> {
    public final OcrActivity ocrActivity;

    public OcrRetryCallback(OcrActivity ocrActivity) {
        this.ocrActivity = ocrActivity;
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        OcrActivity ocrActivity = this.ocrActivity;
        ActivityResult result = obj;

        int defaultFlag = OcrActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(ocrActivity, "this$0");
        // Only RESULT_OK calls updateLanguage. Any other result leaves the OCR screen untouched.
        if (result.getResultCode() == -1) {
            ocrActivity.updateLanguage();
        }
    }
}
