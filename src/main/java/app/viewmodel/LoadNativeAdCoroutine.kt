package app.viewmodel

import app.ads.AdManager

internal suspend fun ChooseLanguageViewModel.loadNativeAdCoroutine() {
    val job = AdManager.loadAd(AdManager.slots[70])
    if (job != null && job.isActive) {
        job.join()
    }

    // Set only after the slot 70 load finishes, or when no active job returns.
    loading.value = true
}
