package app.ui;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwnerKt;

import app.binding.CameraBinding;
import app.data.Analytics;
import app.overlay.text.TextGraphic;
import com.ai.translator.free.R;
import com.ai.translator.free.activity.OcrActivity;
import com.ai.translator.free.widget.GraphicOverlay;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.mlkit.vision.text.Text;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs after the OCR interstitial. It draws the recognised text over the camera preview, or takes
 * the failure path when there is no result.
 */
public final class OcrOverlayAction extends Lambda implements Function0 {
    public final Text ocrResult;
    public final OcrActivity this$0;

    public OcrOverlayAction(Text ocrResult, OcrActivity ocrActivity) {
        super(0);
        this.ocrResult = ocrResult;
        this.this$0 = ocrActivity;
    }

    @Override
    public Object invoke() {
        if (ocrResult != null) {
            new Bundle();
            FirebaseAnalytics analytics = Analytics.analytics;
            Bundle bundle = new Bundle();
            analytics.logEvent("ocr_fan", bundle);
            ((CameraBinding) this.this$0.getBinding()).graphicOverlay.setVisibility(0);
            GraphicOverlay overlay = ((CameraBinding) this.this$0.getBinding()).graphicOverlay;
            // The old graphics are cleared under the overlay's lock, so results from an earlier
            // capture are not left on screen.
            synchronized (overlay.lock) {
                overlay.graphics.clear();
            }
            // postInvalidate asks for a redraw and may be called from any thread.
            overlay.postInvalidate();
            GraphicOverlay target = ((CameraBinding) this.this$0.getBinding()).graphicOverlay;
            TextGraphic graphic = new TextGraphic(((CameraBinding) this.this$0.getBinding()).graphicOverlay, ocrResult, true);
            synchronized (target.lock) {
                target.graphics.add(graphic);
            }
        } else {
            // A null result hands OcrErrorCoroutine to the activity's lifecycle scope and then
            // passes on the translate_failed string.
            OcrErrorCoroutineKt.launchOcrError(this.this$0);
            String string = this.this$0.getString(R.string.translate_failed);
            Toasts.toast(string);
        }
        return Unit.INSTANCE;
    }
}
