/*
 * Screen that uses the isFromText extra to pick which of two panels is visible and logs a matching
 * analytics event, and it binds every button to an activity-bound listener. It waits for the
 * translate-error ad to load and shows a small native ad only if 10.5 seconds have passed since
 * AdManager.lastImpressionTime. AdTimestampReset, passed as the shown callback, refreshes that
 * time.
 */
package com.ai.translator.free.activity

import androidx.lifecycle.lifecycleScope
import app.ads.AdManager
import app.binding.DetailBinding
import app.data.Analytics
import app.ui.BaseBindingActivity
import app.ui.TranslateErrorRetryClickListener
import app.ui.TranslateErrorMainListener
import app.ui.TranslateErrorOcrListener
import app.ui.TranslateErrorBackListener
import app.ui.TranslateErrorVpnListener
import com.ai.translator.free.R
import com.google.firebase.analytics.ktx.logEvent

/**
 * 翻译错误Activity
 */
class TranslateErrorActivity : BaseBindingActivity<DetailBinding>() {
    
    override fun inflateBinding(): DetailBinding {
        return DetailBinding.inflate(layoutInflater)
    }
    
    override fun initData() {
        (binding as DetailBinding).back.setOnClickListener(
            TranslateErrorBackListener(this)
        )
        // 等待广告加载，距上次记录超过 10.5 秒才展示原生广告
        lifecycleScope.launchWhenResumed {
            // A null job from loadTranslateErrorAd skips the wait, and the block suspends whenever
            // the activity drops below RESUMED. Example: 12,000 ms since the last impression
            // passes the 10,500 ms check.
            AdManager.loadTranslateErrorAd()?.join()
            val currentTime = System.currentTimeMillis()
            if ((currentTime - AdManager.lastImpressionTime) >= 10500.toDouble()) {
                AdManager.showNative(
                    lifecycle = this@TranslateErrorActivity.lifecycle,
                    placement = AdManager.slots[86],
                    container = (binding as DetailBinding).nativeAdContainer,
                    isSmallNative = true,
                    fallbackImage = R.mipmap.ad_place_small,
                    shown = AdTimestampReset
                )
            }
        }
    }
    
    override fun initView() {
        // The extra defaults to true, so a missing extra or a null intent shows the OCR panel and
        // logs text_show_so.
        val isFromText = intent?.getBooleanExtra("isFromText", true) ?: true
        if (isFromText) {
            (binding as DetailBinding).ocrTrans.visibility = android.view.View.VISIBLE
            (binding as DetailBinding).textTrans.visibility = android.view.View.GONE
            // The empty builder logs the event with no parameters.
            Analytics.analytics.logEvent("text_show_so") {}
        } else {
            Analytics.analytics.logEvent("ocr_can") {}
            (binding as DetailBinding).ocrTrans.visibility = android.view.View.GONE
            (binding as DetailBinding).textTrans.visibility = android.view.View.VISIBLE
        }
        (binding as DetailBinding).footerLayout.setOnClickListener(
           TranslateErrorVpnListener(this)
        )
        (binding as DetailBinding).ocrTrans.setOnClickListener(
            TranslateErrorOcrListener(this)
        )
        (binding as DetailBinding).textTrans.setOnClickListener(
           TranslateErrorMainListener(this)
        )
        (binding as DetailBinding).retry.setOnClickListener(
           TranslateErrorRetryClickListener(this)
        )
    }
}
