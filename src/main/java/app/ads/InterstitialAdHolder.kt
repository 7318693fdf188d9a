package app.ads

import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd

/**
 * A loaded interstitial. Shown when AdManager attaches the activity: a click calls onClick, the
 * full-screen show onImpression, and the dismissal (or a failed show) onDismiss, which lets the caller go on.
 */
class InterstitialAdHolder<T : InterstitialAd>(id: String, priority: Int, validitySeconds: Int) : BaseAd(id, priority, validitySeconds) {
    lateinit var ad: T

    override fun onActivityAttached(activity: AppCompatActivity) {
        super.onActivityAttached(activity)
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdClicked() {
                onClick?.invoke()
            }

            override fun onAdShowedFullScreenContent() {
                onImpression?.invoke()
            }

            override fun onAdDismissedFullScreenContent() {
                onDismiss?.invoke()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                onDismiss?.invoke()
            }
        }
        ad.show(activity)
    }
}
