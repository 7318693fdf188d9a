package app.ui;

import com.ai.translator.free.activity.OcrActivity;

public final class OcrResultCallback implements f.a.e.b {
    public final OcrActivity ocrActivity;

    public OcrResultCallback(OcrActivity ocrActivity) {
        this.ocrActivity = ocrActivity;
    }

    @Override
    public final void a(Object obj) {
        OcrActivity ocrActivity = this.ocrActivity;
        f.a.e.a result = (f.a.e.a)obj;

        int defaultFlag = OcrActivity.DEFAULT_FLAG;
        i.t.b.k_2.e(ocrActivity, "this$0");
        // Result code 3 translates capturedBitmap. Every other code, RESULT_OK included, only
        // hides the controls.
        if (result.o == 3) {
            ocrActivity.translateImage(ocrActivity.capturedBitmap);
        } else {
            ocrActivity.hideControls();
        }

    }
}
