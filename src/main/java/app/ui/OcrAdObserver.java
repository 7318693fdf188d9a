/*
 * Shows a native ad in the OCR screen's adContainer each time the observed value changes. It
 * passes the activity's Lifecycle, the slot from AdManager.slots.get(68), the container and true
 * to AdManager.showNative.
 */
package app.ui;

import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import app.ads.AdManager;
import app.binding.CameraBinding;
import com.ai.translator.free.activity.OcrActivity;

public final class OcrAdObserver implements Observer {
    public final OcrActivity ocrActivity;

    public OcrAdObserver(OcrActivity ocrActivity) {
        this.ocrActivity = ocrActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        OcrActivity ocrActivity = this.ocrActivity;
        Boolean showAd = (Boolean) obj;
        // Every change, whatever its value, ends in the showNative call below.
        AdManager adManager = AdManager.INSTANCE;
        Lifecycle lifecycle = ocrActivity.getLifecycle();
        // adContainer is the container passed to showNative.
        FrameLayout frameLayout = ((CameraBinding) ocrActivity.getBinding()).adContainer;
        adManager.showNative(lifecycle, AdManager.slots.get(68), frameLayout, true);
    }
}
