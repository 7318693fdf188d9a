package app.ui;

import android.widget.FrameLayout;

import app.ads.AdManager;
import app.binding.CameraBinding;
import com.ai.translator.free.activity.OcrActivity;

/**
 * Any emission, true or false, requests the native ad. The value is only cast, so a non-Boolean
 * emission throws ClassCastException.
 */
public final class OcrAdObserver implements f.q.w {
    public final OcrActivity ocrActivity;

    public OcrAdObserver(OcrActivity ocrActivity) {
        this.ocrActivity = ocrActivity;
    }

    @Override
    public final void a(Object obj) {
        OcrActivity ocrActivity = this.ocrActivity;
        Boolean showAd = (Boolean) obj;
        int defaultFlag = OcrActivity.DEFAULT_FLAG;
        i.t.b.k_2.e(ocrActivity, "this$0");
        AdManager adManager = AdManager.INSTANCE;
        f.q.p lifecycle = ocrActivity.q_2;
        i.t.b.k_2.d(lifecycle, "lifecycle");
        // previewFrame is the container passed to showNativeDefaults.
        FrameLayout frameLayout = ((CameraBinding) ocrActivity.getBinding()).previewFrame;
        i.t.b.k_2.d(frameLayout, "binding.adContainer");
        i.t.b.k_2.e(lifecycle, "lifecycle");
        i.t.b.k_2.e(frameLayout, "adContainer");
        AdManager.showNativeDefaults(adManager, lifecycle, AdManager.slots.get(68), frameLayout, true, 0, null, 48);
    }
}
