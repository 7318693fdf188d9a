/*
 * Shows a small loading dialog with an optional message and either a continuously rotating icon
 * or, when not spinning, a connected icon. bindViews starts the rotation and keeps the animator so
 * stopSpinner can pause it before dismissing.
 */
package app.ui.dialog;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ai.translator.free.R;

import app.binding.HeaderBinding;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingDialog extends BaseBindingDialog<HeaderBinding> {
    public ObjectAnimator rotationAnimator;
    public final String message;
    public final boolean spinning;

    public LoadingDialog() {
        // Default is no message with the spinner running.
        this((String) null, true);
    }

    // Bits of defaultsMask mark arguments left at their default value.
    public LoadingDialog(String message, boolean spinning, int defaultsMask) {
        // Bit 2 forces spinning to true; for example mask 2 with spinning false still spins. The
        // message argument is not kept, so this form never shows custom text.
        boolean spinningValue = (defaultsMask & 2) != 0 ? true : spinning;
        this.message = null;
        this.spinning = spinningValue;
    }

    public LoadingDialog(String message, boolean spinning) {
        this.message = message;
        this.spinning = spinning;
    }

    @Override
    public HeaderBinding createBinding() {
        View root = getLayoutInflater().inflate(R.layout.dialog_loading, (ViewGroup) null, false);
        // Views are checked in order, loading_iv then loading_tv; missingId names the first absent
        // one in the exception, and the root must be a ConstraintLayout used as both root and
        // container.
        int missingId = R.id.loading_iv;
        ImageView imageView = (ImageView) root.findViewById(R.id.loading_iv);
        if (imageView != null) {
            missingId = R.id.loading_tv;
            TextView textView = (TextView) root.findViewById(R.id.loading_tv);
            if (textView != null) {
                HeaderBinding headerBinding = new HeaderBinding((ConstraintLayout) root, (ConstraintLayout) root, imageView, textView);
                Intrinsics.checkNotNullExpressionValue(headerBinding, "inflate(layoutInflater)");
                return headerBinding;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public void onContentReady() {
    }

    @Override
    public void bindViews() {
        ConstraintLayout constraintLayout = ((HeaderBinding) getBinding()).container;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.container");
        common.util.Extensions.setRoundCorners(constraintLayout, 8);
        String text = this.message;
        if (text != null) {
            ((HeaderBinding) getBinding()).loadingTv.setText(text);
        }
        if (this.spinning) {
            ImageView imageView = ((HeaderBinding) getBinding()).loadingIv;
            // One full turn per 1000 ms, repeated forever (-1 is ValueAnimator.INFINITE), at
            // constant speed via the linear interpolator.
            ObjectAnimator animator = ObjectAnimator.ofFloat(imageView, "rotation", new float[]{0.0f, 360.0f});
            animator.setDuration(1000);
            animator.setRepeatCount(-1);
            animator.setInterpolator(new LinearInterpolator());
            // Stored so stopSpinner can reach it later.
            this.rotationAnimator = animator;
            if (animator != null) {
                animator.start();
            }
        } else {
            ((HeaderBinding) getBinding()).loadingIv.setImageResource(R.drawable.ic_dialog_connected);
        }
    }

    public void stopSpinner() {
        ObjectAnimator objectAnimator = this.rotationAnimator;
        // When the dialog was built without spinning the animator is null, so only the dismiss
        // runs.
        if (objectAnimator != null) {
            objectAnimator.pause();
        }
        dismiss();
    }
}
