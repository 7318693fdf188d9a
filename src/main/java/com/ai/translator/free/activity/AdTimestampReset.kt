/*
 * Stamps the translate-error ad impression time with now, then starts reloading that ad.
 */
package com.ai.translator.free.activity

import app.ads.AdManager

/**
 * 记录翻译错误页广告时间并重新加载广告
 */
object AdTimestampReset : () -> Unit {
    override fun invoke() {
        AdManager.lastImpressionTime = System.currentTimeMillis()
        AdManager.loadTranslateErrorAd()
    }
}
