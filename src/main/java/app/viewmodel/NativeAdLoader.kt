/*
 * Waits for the slot 68 ad load job if it is still running, then sets the owner's nativeAdLoaded
 * flag to true.
 */
package app.viewmodel

import androidx.lifecycle.viewModelScope
import app.ads.AdManager
import kotlinx.coroutines.launch

class NativeAdLoader(private val owner: OcrViewModel) {
    suspend fun run() {
        AdManager.loadAd(AdManager.slots[68])?.let { if (it.isActive) it.join() }
        owner.nativeAdLoaded.value = true
    }

    /** Runs this task in the view model's scope. */
    fun launch() = owner.viewModelScope.launch { run() }
}
