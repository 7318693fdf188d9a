/*
 * Bridges the ads SDK's interstitial load callback to a suspended coroutine. The caller supplies a
 * holder and a cancellable continuation, and the SDK callback that fires resumes it. On success
 * the loaded ad is stored in the holder and the holder becomes the result; on failure the result
 * is null, so the awaiting caller must treat null as a failed load.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CancellableContinuation;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final InterstitialAdHolder<InterstitialAd> adHolder;
    public final CancellableContinuation<InterstitialAdHolder<InterstitialAd>> continuation;

    public InterstitialLoadCallback(CancellableContinuation<? super InterstitialAdHolder<InterstitialAd>> cancellableContinuation,
            InterstitialAdHolder<InterstitialAd> interstitialAdHolder) {
        // The double cast only widens the wildcard type so resumeWith can be called on it; no
        // conversion takes place.
        this.continuation = (CancellableContinuation<InterstitialAdHolder<InterstitialAd>>) (CancellableContinuation) cancellableContinuation;
        this.adHolder = interstitialAdHolder;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        Continuation continuation = this.continuation;
        // A throw from resumeWith is caught here and not rethrown, so it never propagates back
        // into the SDK callback.
        try {
            continuation.resumeWith(null);
        } catch (Throwable e) {
            ResultKt.createFailure(e);
        }
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
        InterstitialAdHolder<InterstitialAd> holder = this.adHolder;
        holder.ad = interstitialAd;
        Continuation continuation = this.continuation;
        try {
            continuation.resumeWith(holder);
        } catch (Throwable e) {
            ResultKt.createFailure(e);
        }
    }
}
