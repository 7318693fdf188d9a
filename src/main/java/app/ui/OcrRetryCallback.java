package app.ui;

import com.ai.translator.free.activity.OcrActivity;

public final class OcrRetryCallback implements f.a.e.b {
    public final OcrActivity ocrActivity;

    public OcrRetryCallback(OcrActivity ocrActivity) {
        this.ocrActivity = ocrActivity;
    }

    @Override
    public final void a(Object obj) {
        OcrActivity ocrActivity = this.ocrActivity;
        f.a.e.a result = (f.a.e.a)obj;

        int defaultFlag = OcrActivity.DEFAULT_FLAG;
        i.t.b.k_2.e(ocrActivity, "this$0");
        // Only RESULT_OK calls updateLanguage3. Any other result leaves the OCR screen untouched.
        if (result.o == -1) {
            ocrActivity.updateLanguage3();
        }
    }
}
