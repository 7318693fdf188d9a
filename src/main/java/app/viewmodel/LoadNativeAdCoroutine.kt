/*
 * Loads the ad in slot 70 and waits for its job if one is still active, then sets nativeAd to
 * true, whether or not a job was returned.
 */
@file:JvmName("LoadNativeAdCoroutine")

package app.viewmodel

import app.ads.AdManager
import app.translate.core.main.viewmodel.ChooseLanguageViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal suspend fun ChooseLanguageViewModel.loadNativeAdCoroutine() {
    val job = AdManager.loadAd(AdManager.slots[70])
    if (job != null && job.isActive) {
        job.join()
    }

    nativeAd.value = true
}

fun ChooseLanguageViewModel.launchLoadNativeAd() = viewModelScope.launch { loadNativeAdCoroutine() }
