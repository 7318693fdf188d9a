package app.ui;

import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import app.ads.AdManager;
import app.binding.CameraBinding;
import com.ai.translator.free.activity.OcrActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Any emission, true or false, requests the native ad. The value is only cast, so a non-Boolean
 * emission throws ClassCastException.
 */
public final class OcrAdObserver implements Observer {
    public final OcrActivity ocrActivity;

    public OcrAdObserver(OcrActivity ocrActivity) {
        this.ocrActivity = ocrActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        OcrActivity ocrActivity = this.ocrActivity;
        Boolean showAd = (Boolean) obj;
        int defaultFlag = OcrActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(ocrActivity, "this$0");
        AdManager adManager = AdManager.INSTANCE;
        Lifecycle lifecycle = ocrActivity.getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
        // previewFrame is the container passed to showNative.
        FrameLayout frameLayout = ((CameraBinding) ocrActivity.getBinding()).previewFrame;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.adContainer");
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        Intrinsics.checkNotNullParameter(frameLayout, "adContainer");
        adManager.showNative(lifecycle, AdManager.slots.get(68), frameLayout, true);
    }
}
