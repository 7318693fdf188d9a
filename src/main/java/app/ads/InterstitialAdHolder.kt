package app.ads

import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd

/**
 * A loaded interstitial. Shown when AdManager attaches the activity: a click calls onShow, the
 * full-screen show onClose, and the dismissal (or a failed show) onLoad, which lets the caller go on.
 */
class InterstitialAdHolder<T : InterstitialAd>(id: String, kind: Int, slot: Int) : BaseAd(id, kind, slot) {
    lateinit var ad: T

    override fun onActivityAttached(activity: AppCompatActivity) {
        super.onActivityAttached(activity)
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdClicked() {
                onShow?.invoke()
            }

            override fun onAdShowedFullScreenContent() {
                onClose?.invoke()
            }

            override fun onAdDismissedFullScreenContent() {
                onLoad?.invoke()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                onLoad?.invoke()
            }
        }
        ad.show(activity)
    }
}
