/*
 * Click handler that passes the click to the OCR screen's hideControls; the clicked view is
 * ignored.
 */
package app.ui;

import android.view.View;

import com.ai.translator.free.activity.OcrActivity;

public final class OcrHideControlsClickListener implements View.OnClickListener {
    public final OcrActivity activity;

    public OcrHideControlsClickListener(OcrActivity ocrActivity) {
        this.activity = ocrActivity;
    }

    @Override
    public final void onClick(View view) {
        OcrActivity ocrActivity = this.activity;
        ocrActivity.hideControls();
    }
}
