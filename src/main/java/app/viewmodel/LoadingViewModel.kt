package app.viewmodel

import android.animation.ValueAnimator
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Loading screen state: the progress on a 0..1000 scale and the first progress animation.
 */
class LoadingViewModel : ViewModel() {
    val progressData = MutableLiveData(0)

    var animator: ValueAnimator? = null
}
