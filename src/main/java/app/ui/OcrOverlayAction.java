/*
 * Runs as the close callback of the OCR interstitial, holding the recognized Text. On a result it
 * logs "ocr_fan", makes the graphic overlay visible and replaces its contents with one TextGraphic
 * for that result. On null it starts the OCR error coroutine and shows the translate-failed toast.
 * OcrResultObserver creates it for each emitted result.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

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

public final class OcrOverlayAction extends Lambda implements Function0 {
    public final Text ocrResult;
    public final OcrActivity hostActivity;

    public OcrOverlayAction(Text ocrResult, OcrActivity ocrActivity) {
        super(0);
        this.ocrResult = ocrResult;
        this.hostActivity = ocrActivity;
    }

    @Override
    public Object invoke() {
        if (ocrResult != null) {
            FirebaseAnalytics analytics = Analytics.analytics;
            Bundle bundle = new Bundle();
            analytics.logEvent("ocr_fan", bundle);
            ((CameraBinding) this.hostActivity.getBinding()).graphicOverlay.setVisibility(View.VISIBLE);
            GraphicOverlay overlay = ((CameraBinding) this.hostActivity.getBinding()).graphicOverlay;
            // Both clearing here and adding below change the graphics list only while holding
            // overlay.lock.
            synchronized (overlay.lock) {
                overlay.graphics.clear();
            }
            // postInvalidate requests a redraw from any thread, so the cleared overlay is redrawn
            // even off the UI thread.
            overlay.postInvalidate();
            GraphicOverlay target = ((CameraBinding) this.hostActivity.getBinding()).graphicOverlay;
            TextGraphic graphic = new TextGraphic(((CameraBinding) this.hostActivity.getBinding()).graphicOverlay, ocrResult, true);
            synchronized (target.lock) {
                target.graphics.add(graphic);
            }
        } else {
            // A null result means no Text was recognized.
            OcrErrorCoroutineKt.launchOcrError(this.hostActivity);
            String string = this.hostActivity.getString(R.string.translate_failed);
            Toasts.toast(string);
        }
        return Unit.INSTANCE;
    }
}
