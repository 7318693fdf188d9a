/*
 * Shows the outcome of a VPN connect or disconnect. It inflates and checks its nine views, then
 * picks a success or disconnected image, text and color from the isConnected extra. It also shows
 * the current server country and attaches the back, text and OCR click listeners. Once resumed, it
 * loads a native ad and shows it, throttled by AdManager.lastClickTime.
 */
package com.ai.translator.free.activity

import android.graphics.Color
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.ai.translator.free.R
import app.ads.AdManager
import app.binding.ResultCardBinding
import app.data.AiVpn
import app.ui.BaseBindingActivity
import app.ui.VpnResultBackClickListener
import app.ui.VpnResultTextClick
import app.ui.VpnResultOcrClickListener

class VpnResultActivity : BaseBindingActivity<ResultCardBinding>() {

    /**
     * Same ordered check as the other activity: the first missing view decides the reported id.
     * For example, if both ocrBg and textBg are absent, ocrBg is named because it is checked
     * first.
     */
    override fun inflateBinding(): ResultCardBinding {
        val view = layoutInflater.inflate(R.layout.activity_vpn_result, null, false)
        // id of the first view that turns out to be missing
        var missingId = R.id.back
        val back = view.findViewById<ImageView>(R.id.back)
        if (back != null) {
            missingId = R.id.nativeAdContainer
            val nativeAdContainer = view.findViewById<FrameLayout>(R.id.nativeAdContainer)
            if (nativeAdContainer != null) {
                missingId = R.id.ocrBg
                val ocrBg = view.findViewById<ImageView>(R.id.ocrBg)
                if (ocrBg != null) {
                    missingId = R.id.ocrTrans
                    val ocrTrans = view.findViewById<ConstraintLayout>(R.id.ocrTrans)
                    if (ocrTrans != null) {
                        missingId = R.id.resultImageView
                        val resultImageView = view.findViewById<ImageView>(R.id.resultImageView)
                        if (resultImageView != null) {
                            missingId = R.id.resultServerTextView
                            val resultServerTextView = view.findViewById<TextView>(R.id.resultServerTextView)
                            if (resultServerTextView != null) {
                                missingId = R.id.resultTextView
                                val resultTextView = view.findViewById<TextView>(R.id.resultTextView)
                                if (resultTextView != null) {
                                    missingId = R.id.textBg
                                    val textBg = view.findViewById<ImageView>(R.id.textBg)
                                    if (textBg != null) {
                                        missingId = R.id.textTrans
                                        val textTrans = view.findViewById<ConstraintLayout>(R.id.textTrans)
                                        if (textTrans != null) {
                                            return ResultCardBinding(
                                                view as ConstraintLayout,
                                                back,
                                                nativeAdContainer,
                                                ocrBg,
                                                ocrTrans,
                                                resultImageView,
                                                resultServerTextView,
                                                resultTextView,
                                                textBg,
                                                textTrans
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initView() {
        // A missing extra falls back to DEFAULT_RESULT (false), giving the disconnected image,
        // text and color.
        if (intent.getBooleanExtra("isConnected", DEFAULT_RESULT)) {
            binding.resultImageView.setImageResource(R.mipmap.icon_result_success)
            binding.resultTextView.text = getString(R.string.success_connection)
            // The two literal colors are what set the success and disconnected texts apart besides
            // the string and image.
            binding.resultTextView.setTextColor(Color.parseColor("#27bb69"))
        } else {
            binding.resultImageView.setImageResource(R.mipmap.icon_result_dis)
            binding.resultTextView.text = getString(R.string.disconnected)
            binding.resultTextView.setTextColor(Color.parseColor("#ff7f26"))
        }
        // The server country is shown in both outcomes, read from AiVpn at the time of display.
        binding.resultServerTextView.text = AiVpn.getCountryName()
    }

    override fun initData() {
        binding.textBg.setOnClickListener(VpnResultTextClick(this))
        binding.ocrBg.setOnClickListener(VpnResultOcrClickListener(this))
        binding.back.setOnClickListener(VpnResultBackClickListener(this))
        // Suspends until the activity is resumed, waits for the load job if one is returned, then
        // applies the 10.5 s gate. Example: lastClickTime 200000 and now 215000 gives 15000 ≥
        // 10500, so the ad is shown.
        lifecycleScope.launchWhenResumed {
            val job = AdManager.loadVpnResultNativeAd()
            job?.join()
            val currentTimestamp = System.currentTimeMillis()
            // the native ad is shown at most once every 10.5 seconds
            if (currentTimestamp - AdManager.lastClickTime < 10_500) return@launchWhenResumed
            // Uses slot 85, passes false where the VPN screen passes true, and uses the larger
            // placeholder image.
            AdManager.showNative(
                lifecycle,
                AdManager.slots[85],
                binding.nativeAdContainer,
                false,
                R.mipmap.icon_ad_place_big,
            ) {
                // The display callback stamps lastClickTime, which the gate above reads, and
                // starts loading the next ad.
                AdManager.lastClickTime = System.currentTimeMillis()
                AdManager.loadVpnResultNativeAd()
            }
        }
    }

    companion object {
        /**
         * Default for a missing isConnected extra, so an intent without it shows the disconnected
         * result.
         */
        private const val DEFAULT_RESULT = false
    }
}
