/*
 * Coroutine body that starts ad loading for a fixed set of placements in one pass. It passes
 * entries of AdManager.placements to AdManager.loadAd and calls dedicated AdManager loaders for
 * the rest. The body has no suspension points, so it runs to the end, in the order written, as
 * soon as it is invoked.
 */
package app.ads;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.ai.translator.free.ad.AdManager$preLoadAd$1", f = "AdManager.kt", l = {}, m = "invokeSuspend")
public final class PreLoadAdJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public PreLoadAdJob(Continuation<? super PreLoadAdJob> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PreLoadAdJob((Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // invoke builds a fresh instance bound to the given continuation and runs its body
        // directly, returning Unit rather than a suspension marker.
        PreLoadAdJob job = new PreLoadAdJob((Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        AdManager adManager = AdManager.INSTANCE;
        adManager.loadAd(AdManager.placements.get(70));
        adManager.loadAd(AdManager.placements.get(65));
        adManager.loadAd(AdManager.placements.get(68));
        adManager.loadAd(AdManager.placements.get(67));
        AdManager.INSTANCE.loadTranslateAd();
        // Ids 73 and 81 are the placements that AdPlacement.removeExpired never prunes;
        // WaterfallChangedJob fills them from the "launchBanner" and "vBanner" positions.
        adManager.loadAd(AdManager.placements.get(73));
        adManager.loadAd(AdManager.placements.get(81));
        AdManager.INSTANCE.loadIndexNativeAd();
        AdManager.INSTANCE.loadVpnNativeAd();
        AdManager.INSTANCE.loadVpnResultNativeAd();
        adManager.loadAd(AdManager.placements.get(82));
        AdManager.INSTANCE.loadTranslateErrorAd();
        return Unit.INSTANCE;
    }
}
