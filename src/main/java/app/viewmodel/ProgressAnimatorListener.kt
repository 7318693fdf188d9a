/*
 * Mirrors the animator into progressData on every frame; any non-Int animated value fails the
 * cast.
 */
package app.viewmodel

import android.animation.ValueAnimator

class ProgressAnimatorListener(val viewModel: LoadingViewModel) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        viewModel.progressData.value = animator.animatedValue as Int
    }
}
