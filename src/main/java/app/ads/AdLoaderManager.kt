/*
 * Loads one ad of a given type from the Google Mobile Ads SDK through a suspend call. Each branch
 * builds a holder with the id, priority and validity seconds. It then passes that holder and the
 * coroutine's continuation to the load callback objects. The caller stays suspended until one of
 * them resumes the continuation, and cancelling the caller's coroutine ends that wait.
 */
package app.ads

import app.ui2.AppContext
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The ad loaders by source; AdManager creates the AdMob one on first use.
 */
object AdLoaderManager {
    var admobLoader: AdmobLoader? = null

    /**
     * Loads AdMob interstitials and natives; other types give no ad.
     */
    class AdmobLoader : AdLoader {
        /**
         * The type must match "interstitial" or "native" exactly; for example "banner" returns
         * null at once, without suspending or calling the SDK.
         */
        override suspend fun loadAd(type: String, id: String, priority: Int, validitySec: Int): BaseAd? =
            when (type) {
                "interstitial" -> suspendCancellableCoroutine<InterstitialAdHolder<InterstitialAd>?> { continuation ->
                    InterstitialAd.load(
                        AppContext.context,
                        id,
                        AdRequest.Builder().build(),
                        InterstitialLoadCallback(continuation, InterstitialAdHolder(id, priority, validitySec))
                    )
                }
                "native" -> suspendCancellableCoroutine<NativeAdHolder<NativeAd>?> { continuation ->
                    val holder = NativeAdHolder<NativeAd>(id, priority, validitySec)
                    // The name is fully qualified because AdLoader here is the interface this
                    // class implements. The native-ad callback and the ad listener share one
                    // holder and one continuation.
                    com.google.android.gms.ads.AdLoader.Builder(AppContext.context, id)
                        .forNativeAd(NativeAdLoadCallback(holder, continuation))
                        .withAdListener(NativeAdListener(continuation, holder))
                        .withNativeAdOptions(NativeAdOptions.Builder().build())
                        .build()
                        .loadAd(AdRequest.Builder().build())
                }
                else -> null
            }
    }
}
