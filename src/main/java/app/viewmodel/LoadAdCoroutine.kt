package app.viewmodel

import android.animation.ValueAnimator
import androidx.lifecycle.viewModelScope
import app.ads.AdManager
import app.referrer.InstallReferFetcher
import app.referrer.ReferrerClientHolder
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun LoadingViewModel.launchLoadAd() = viewModelScope.launch { loadAdCoroutine() }

internal suspend fun LoadingViewModel.loadAdCoroutine() {
    // Returns only after all three children finish, so loading lasts at least 2 seconds and waits
    // for the ad.
    coroutineScope {
        // Load the ad in slot 65 and wait for it
        launch {
            val adJob = AdManager.loadAd(AdManager.slots[65])
            if (adJob != null && adJob.isActive) {
                adJob.join()
            }
        }

        // Minimum loading time
        launch {
            delay(2000L)
        }

        // Start fetching the install referrer unless it is already running
        launch {
            if (ReferrerClientHolder.referrerFetchJob?.isActive != true) {
                // MainScope is outside this coroutineScope, so the fetch is not awaited and can
                // outlive this call.
                ReferrerClientHolder.referrerFetchJob = MainScope().launch {
                    InstallReferFetcher(this).getInstallReferV2()
                }
            }
        }
    }

    // Animate progress bar to the end
    animator?.cancel()
    // Throws if progressData is null; runs from the current value to 1000 in 500 ms.
    ValueAnimator.ofInt(progressData.value!!, 1000).apply {
        // Kept, so that a later finish cancels it as it does the first animation.
        animator = this
        duration = 500L
        addUpdateListener(LoadingProgressListener(this@loadAdCoroutine))
        start()
    }
}
