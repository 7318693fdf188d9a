/*
 * Receives ads SDK events for a native ad. A load failure resumes the waiting coroutine with null,
 * while clicks and impressions are forwarded to the callbacks set on the holder. Nothing in this
 * class resumes the continuation on a successful load.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CancellableContinuation;

public final class NativeAdListener extends AdListener {
    public final CancellableContinuation<NativeAdHolder<NativeAd>> continuation;
    public final NativeAdHolder<NativeAd> holder;

    public NativeAdListener(CancellableContinuation<? super NativeAdHolder<NativeAd>> cancellableContinuation,
            NativeAdHolder<NativeAd> nativeAdHolder) {
        this.continuation = (CancellableContinuation<NativeAdHolder<NativeAd>>) (CancellableContinuation) cancellableContinuation;
        this.holder = nativeAdHolder;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        Continuation continuation = this.continuation;
        // A throw from resumeWith is caught and dropped rather than reaching the SDK.
        try {
            continuation.resumeWith(null);
        } catch (Throwable e) {
            ResultKt.createFailure(e);
        }
    }

    @Override
    public void onAdClicked() {
        // The callback is read when the event fires, so one assigned after loading still runs; an
        // unset callback is skipped.
        Function0<Unit> onClick = this.holder.onClick;
        if (onClick != null) {
            onClick.invoke();
        }
    }

    @Override
    public void onAdImpression() {
        Function0<Unit> onImpression = this.holder.onImpression;
        if (onImpression != null) {
            onImpression.invoke();
        }
    }
}
