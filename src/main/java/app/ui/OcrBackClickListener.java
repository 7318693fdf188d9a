/*
 * Routes a click on the OCR screen's back control to the activity's onBackPressed, so it acts like
 * the system back action.
 */
package app.ui;

import android.view.View;

import com.ai.translator.free.activity.OcrActivity;

public final class OcrBackClickListener implements View.OnClickListener {
    public final OcrActivity activity;

    public OcrBackClickListener(OcrActivity ocrActivity) {
        this.activity = ocrActivity;
    }

    @Override
    public final void onClick(View view) {
        OcrActivity activity = this.activity;
        activity.onBackPressed();
    }
}
