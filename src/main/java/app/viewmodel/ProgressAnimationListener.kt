package app.viewmodel

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator

class ProgressAnimationListener(val viewModel: LoadingViewModel) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        // Kept so that loadAdCoroutine can cancel it before animating to 1000.
        viewModel.animator = animation as ValueAnimator
    }
}
