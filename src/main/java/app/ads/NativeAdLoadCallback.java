/*
 * Handles a successful native ad load by storing the ad in the holder and resuming the waiting
 * coroutine with that same holder object passed in at construction.
 */
package app.ads;

import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CancellableContinuation;

public final class NativeAdLoadCallback implements NativeAd.OnNativeAdLoadedListener {
    public final CancellableContinuation<NativeAdHolder<NativeAd>> continuation;
    public final NativeAdHolder<NativeAd> holder;

    public NativeAdLoadCallback(NativeAdHolder<NativeAd> nativeAdHolder,
            CancellableContinuation<? super NativeAdHolder<NativeAd>> cancellableContinuation) {
        this.holder = nativeAdHolder;
        this.continuation = (CancellableContinuation<NativeAdHolder<NativeAd>>) (CancellableContinuation) cancellableContinuation;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAdHolder<NativeAd> holder = this.holder;
        holder.ad = nativeAd;
        Continuation continuation = this.continuation;
        // A throw from resumeWith is caught and discarded, so it does not propagate into the SDK's
        // listener call.
        try {
            continuation.resumeWith(holder);
        } catch (Throwable e) {
            ResultKt.createFailure(e);
        }
    }
}
