/*
 * Holds only the MainActivity whose binding it touches. Animator also calls onAnimationEnd after
 * onAnimationCancel, so a cancelled animation still leaves the bar at 0.
 */
package app.ui;

import android.animation.Animator;

import app.binding.ChatScreenBinding;
import com.ai.translator.free.activity.MainActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Resets vpnProgress to 0 when the animation ends. Cancel, repeat and start only check their
 * argument.
 */
public final class AnimationEndResetListener implements Animator.AnimatorListener {
    /**
     * Read on every end callback, so getBinding must already return a ChatScreenBinding by the
     * time the animation finishes.
     */
    public final MainActivity activity;

    public AnimationEndResetListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // A null animator fails here, before the progress is reset.
        Intrinsics.checkNotNullParameter(animator, "animator");
        ((ChatScreenBinding) this.activity.getBinding()).vpnProgress.setProgress(0);
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }
}
