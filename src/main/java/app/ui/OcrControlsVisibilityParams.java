/*
 * Adds the parameter opo to an analytics event: "1" when the camera screen's control group is
 * VISIBLE (0), and "2" when it is invisible or gone. The view is read at invocation time, not at
 * construction.
 */
package app.ui;

import android.view.View;

import app.binding.CameraBinding;
import com.ai.translator.free.activity.OcrActivity;
import com.google.firebase.analytics.ktx.ParametersBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OcrControlsVisibilityParams extends Lambda implements Function1 {
    public final OcrActivity hostActivity;

    public OcrControlsVisibilityParams(OcrActivity ocrActivity) {
        super(1);
        this.hostActivity = ocrActivity;
    }

    @Override
    public Object invoke(Object obj) {
        View group = ((CameraBinding) this.hostActivity.getBinding()).group;
        ((ParametersBuilder) obj).param("opo", group.getVisibility() == 0 ? "1" : "2");
        return Unit.INSTANCE;
    }
}
