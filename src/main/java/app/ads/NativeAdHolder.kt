package app.ads

import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.binding.AdCardBinding
import app.binding.NativeAdBinding
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * A loaded native ad. AdManager passes the inflated small (AdCardBinding) or large
 * (NativeAdBinding) layout; its views are filled from the ad and registered on the NativeAdView.
 * Clicks and impressions reach onClick / onImpression through NativeAdListener.
 */
class NativeAdHolder<T : NativeAd>(id: String, priority: Int, validitySeconds: Int) : BaseAd(id, priority, validitySeconds) {
    lateinit var ad: T

    override fun <B : ViewBinding> bindBinding(binding: B) {
        super.bindBinding(binding)
        when (binding) {
            is AdCardBinding -> binding.run {
                bindViews(adView, headlineText, bodyText, callToActionText, iconImage, null)
            }
            is NativeAdBinding -> binding.run {
                bindViews(adView, headlineText, bodyText, callToActionText, iconImage, mediaView)
            }
        }
    }

    private fun bindViews(
        adView: NativeAdView, headlineText: TextView, bodyText: TextView, callToActionText: TextView,
        iconImage: ImageView, mediaView: MediaView?
    ) {
        headlineText.text = ad.headline
        bodyText.text = ad.body
        callToActionText.text = ad.callToAction
        iconImage.setImageDrawable(ad.icon?.drawable)
        adView.headlineView = headlineText
        adView.bodyView = bodyText
        adView.callToActionView = callToActionText
        adView.iconView = iconImage
        mediaView?.let { adView.mediaView = it }
        adView.setNativeAd(ad)
    }
}
