/*
 * Stamps AdManager.lastLoadTime with now, then starts loading the index native ad.
 */
package com.ai.translator.free.activity

import app.ads.AdManager

object ResumeTimestampReset : () -> Unit {
    override fun invoke() {
        AdManager.lastLoadTime = System.currentTimeMillis()
        AdManager.loadIndexNativeAd()
    }
}
