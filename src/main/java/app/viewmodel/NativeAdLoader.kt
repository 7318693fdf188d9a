package app.viewmodel

import app.ads.AdManager

class NativeAdLoader(private val owner: OcrViewModel) {
    suspend fun run() {
        AdManager.loadAd(AdManager.slots[68])?.let { if (it.isActive) it.join() }
        // Set even when no ad job exists or it already finished.
        owner.connected.value = true
    }
}
