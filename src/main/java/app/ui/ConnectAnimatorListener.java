/*
 * Resets the main screen's VPN progress indicator to zero when an animation it listens to ends;
 * the start, repeat and cancel callbacks are empty.
 */
package app.ui;

import android.animation.Animator;

import com.ai.translator.free.activity.MainActivity;

import app.binding.ChatScreenBinding;

public final class ConnectAnimatorListener implements Animator.AnimatorListener {
    public final MainActivity activity;
    public ConnectAnimatorListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
    @Override
    public void onAnimationEnd(Animator animator) {
        ((ChatScreenBinding) this.activity.getBinding()).vpnProgress.setProgress(0);
    }
    @Override
    public void onAnimationRepeat(Animator animator) {
    }
    @Override
    public void onAnimationCancel(Animator animator) {
    }
    @Override
    public void onAnimationStart(Animator animator) {
    }
}
