/*
 * Handles each OCR result emitted to this observer. It dismisses the loading dialog and re-enables
 * the cover view, then shows the slot 67 interstitial with an OcrOverlayAction that draws the
 * result or reports failure.
 */
package app.ui;

import androidx.lifecycle.Observer;

import app.ads.AdManager;
import app.binding.CameraBinding;
import com.ai.translator.free.activity.OcrActivity;
import com.google.mlkit.vision.text.Text;

public final class OcrResultObserver implements Observer {
    public final OcrActivity activity;

    public OcrResultObserver(OcrActivity ocrActivity) {
        this.activity = ocrActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        OcrActivity activity = this.activity;
        // The value may be null; OcrOverlayAction treats null as a failed recognition.
        Text text = (Text) obj;
        activity.dismissLoadingDialog();
        ((CameraBinding) activity.getBinding()).cover.setEnabled(true);
        AdManager adManager = AdManager.INSTANCE;
        OcrOverlayAction onClose = new OcrOverlayAction(text, activity);
        adManager.showInterstitial(AdManager.slots.get(67), activity, onClose);
    }
}
