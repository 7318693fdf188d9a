/*
 * Coroutine body that rebuilds ad placement configuration from remote config. It resets the slots
 * through AdManager, reads a Base64 string from the "remote_helper_ads" key and decodes it into a
 * WaterfallConfig with Gson. It then stores the base config in AdManager.config, sorts each
 * waterfall's ids by descending priority and attaches each waterfall to the placement its position
 * string names. Anything thrown inside the try is caught and dropped, and state already written
 * stays in place. The body never suspends, so invoke runs the whole reload synchronously.
 */
package app.ads;

import android.util.Base64;

import app.referrer.RemoteConfigHolder;
import app.ui2.AppContext;

import com.ai.translator.free.data.model.Id;
import com.ai.translator.free.data.model.Waterfall;
import com.ai.translator.free.data.model.WaterfallConfig;
import com.google.gson.Gson;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import java.nio.charset.Charset;
import java.util.List;

@DebugMetadata(c = "com.ai.translator.free.ad.AdManager$onWaterfallChanged$1", f = "AdManager.kt", l = {}, m = "invokeSuspend")
public final class WaterfallChangedJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public WaterfallChangedJob(Continuation<? super WaterfallChangedJob> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new WaterfallChangedJob((Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // A new instance runs the body immediately, so the caller gets Unit back only after the
        // whole reload has finished.
        WaterfallChangedJob job = new WaterfallChangedJob((Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows only if obj is a failure result; the Unit passed by invoke goes straight
        // through.
        ResultKt.throwOnFailure(obj);
        try {
            AdManager adManager = AdManager.INSTANCE;

            // Runs before any waterfall is applied, so the lookups in AdManager.placements below
            // see whatever initSlots leaves there.
            adManager.initSlots();
            Gson gson = AppContext.gson;
            // Expected to hold Base64-encoded JSON in the WaterfallConfig shape.
            String remoteHelperAds = RemoteConfigHolder.remoteConfig.getString("remote_helper_ads");
            // an empty remote value falls back to the bundled default config
            byte[] decode = Base64.decode(remoteHelperAds.length() == 0
                    ? "ewogICAgImJhc2VDb25maWciOiB7CiAgICAgICJzQ291bnQiOiAzMCwKICAgICAgImNDb3VudCI6IDUKICAgIH0sCiAgICAid2F0ZXJmYWxsIjogWwogICAgICB7CiAgICAgICAgInBvc2l0aW9uIjogImxvYWRpbmciLAogICAgICAgICJzQ291bnQiOiAxMCwKICAgICAgICAiY0NvdW50IjogMywKICAgICAgICAiaWRzIjogWwogICAgICAgICAgewogICAgICAgICAgICAidHlwZSI6ICJpbnRlcnN0aXRpYWwiLAogICAgICAgICAgICAic291cmNlIjogImFkbW9iIiwKICAgICAgICAgICAgImlkIjogImNhLWFwcC1wdWItMzMzNzYxMTI3NDAzOTczMy85NDczMDAwODAwIiwKICAgICAgICAgICAgInByaW9yaXR5IjogMiwKICAgICAgICAgICAgInRpbWVvdXQiOiA1LAogICAgICAgICAgICAidmFsaWRpdHlQZXJpb2QiOiAzMDAwCiAgICAgICAgICB9CiAgICAgICAgXQogICAgICB9LAogICAgICB7CiAgICAgICAgInBvc2l0aW9uIjogInRyYW5zbGF0ZSIsCiAgICAgICAgInNDb3VudCI6IDEwLAogICAgICAgICJjQ291bnQiOiAzLAogICAgICAgICJpZHMiOiBbCiAgICAgICAgICB7CiAgICAgICAgICAgICJ0eXBlIjogImludGVyc3RpdGlhbCIsCiAgICAgICAgICAgICJzb3VyY2UiOiAiYWRtb2IiLAogICAgICAgICAgICAiaWQiOiAiY2EtYXBwLXB1Yi0zMzM3NjExMjc0MDM5NzMzLzg5NDQ0NTU1NjciLAogICAgICAgICAgICAicHJpb3JpdHkiOiAzLAogICAgICAgICAgICAidGltZW91dCI6IDUsCiAgICAgICAgICAgICJ2YWxpZGl0eVBlcmlvZCI6IDMwMDAKICAgICAgICAgIH0KICAgICAgICBdCiAgICAgIH0sCiAgICAgIHsKICAgICAgICAicG9zaXRpb24iOiAibGFuZ3VhZ2VOYXRpdmUiLAogICAgICAgICJzQ291bnQiOiAxMCwKICAgICAgICAiY0NvdW50IjogMywKICAgICAgICAiaWRzIjogWwogICAgICAgICAgewogICAgICAgICAgICAidHlwZSI6ICJuYXRpdmUiLAogICAgICAgICAgICAic291cmNlIjogImFkbW9iIiwKICAgICAgICAgICAgImlkIjogImNhLWFwcC1wdWItMzMzNzYxMTI3NDAzOTczMy82MzE4MjkyMjIzIiwKICAgICAgICAgICAgInByaW9yaXR5IjogMywKICAgICAgICAgICAgInRpbWVvdXQiOiA1LAogICAgICAgICAgICAidmFsaWRpdHlQZXJpb2QiOiAzMDAwCiAgICAgICAgICB9CiAgICAgICAgXQogICAgICB9LAogICAgICB7CiAgICAgICAgInBvc2l0aW9uIjogIm9jck5hdGl2ZSIsCiAgICAgICAgInNDb3VudCI6IDEwLAogICAgICAgICJjQ291bnQiOiAzLAogICAgICAgICJpZHMiOiBbCiAgICAgICAgICB7CiAgICAgICAgICAgICJ0eXBlIjogIm5hdGl2ZSIsCiAgICAgICAgICAgICJzb3VyY2UiOiAiYWRtb2IiLAogICAgICAgICAgICAiaWQiOiAiY2EtYXBwLXB1Yi0zMzM3NjExMjc0MDM5NzMzLzE5NjAyNDQ4MTUiLAogICAgICAgICAgICAicHJpb3JpdHkiOiAzLAogICAgICAgICAgICAidGltZW91dCI6IDUsCiAgICAgICAgICAgICJ2YWxpZGl0eVBlcmlvZCI6IDMwMDAKICAgICAgICAgIH0gICAgICAgIF0KICAgICAgfSwKICAgICAgewogICAgICAgICJwb3NpdGlvbiI6ICJvY3JUcmFuc2xhdGUiLAogICAgICAgICJzQ291bnQiOiAxMCwKICAgICAgICAiY0NvdW50IjogMywKICAgICAgICAiaWRzIjogWwogICAgICAgICAgewogICAgICAgICAgICAidHlwZSI6ICJpbnRlcnN0aXRpYWwiLAogICAgICAgICAgICAic291cmNlIjogImFkbW9iIiwKICAgICAgICAgICAgImlkIjogImNhLWFwcC1wdWItMzMzNzYxMTI3NDAzOTczMy8yNTI0NDQ5MDczIiwKICAgICAgICAgICAgInByaW9yaXR5IjogMywKICAgICAgICAgICAgInRpbWVvdXQiOiA1LAogICAgICAgICAgICAidmFsaWRpdHlQZXJpb2QiOiAzMDAwCiAgICAgICAgICB9CiAgICAgICAgXQogICAgICB9LAogICAgICB7CiAgICAgICAgInBvc2l0aW9uIjogImJhY2tNYWluIiwKICAgICAgICAic0NvdW50IjogMTAsCiAgICAgICAgImNDb3VudCI6IDMsCiAgICAgICAgImlkcyI6IFsKICAgICAgICAgIHsKICAgICAgICAgICAgInR5cGUiOiAiaW50ZXJzdGl0aWFsIiwKICAgICAgICAgICAgInNvdXJjZSI6ICJhZG1vYiIsCiAgICAgICAgICAgICJpZCI6ICJjYS1hcHAtcHViLTMzMzc2MTEyNzQwMzk3MzMvNDgxMzYzODg2MSIsCiAgICAgICAgICAgICJwcmlvcml0eSI6IDMsCiAgICAgICAgICAgICJ0aW1lb3V0IjogNSwKICAgICAgICAgICAgInZhbGlkaXR5UGVyaW9kIjogMzAwMAogICAgICAgICAgfQogICAgICAgIF0KICAgICAgfSwKICAgICAgewogICAgICAgICJwb3NpdGlvbiI6ICJpbmRleE5hdGl2ZSIsCiAgICAgICAgInNDb3VudCI6IDEwLAogICAgICAgICJjQ291bnQiOiAzLAogICAgICAgICJpZHMiOiBbCiAgICAgICAgICB7CiAgICAgICAgICAgICJ0eXBlIjogIm5hdGl2ZSIsCiAgICAgICAgICAgICJzb3VyY2UiOiAiYWRtb2IiLAogICAgICAgICAgICAiaWQiOiAiY2EtYXBwLXB1Yi0zMzM3NjExMjc0MDM5NzMzLzEwODI4MjYxNTMiLAogICAgICAgICAgICAicHJpb3JpdHkiOiAzLAogICAgICAgICAgICAidGltZW91dCI6IDUsCiAgICAgICAgICAgICJ2YWxpZGl0eVBlcmlvZCI6IDMwMDAKICAgICAgICAgIH0KICAgICAgICBdCiAgICAgIH0sCiAgICAgIHsKICAgICAgICAicG9zaXRpb24iOiAidk5hdGl2ZSIsCiAgICAgICAgInNDb3VudCI6IDEwLAogICAgICAgICJjQ291bnQiOiAzLAogICAgICAgICJpZHMiOiBbCiAgICAgICAgICB7CiAgICAgICAgICAgICJ0eXBlIjogIm5hdGl2ZSIsCiAgICAgICAgICAgICJzb3VyY2UiOiAiYWRtb2IiLAogICAgICAgICAgICAiaWQiOiAiY2EtYXBwLXB1Yi0zMzM3NjExMjc0MDM5NzMzLzg3Njk3NDQ0ODIiLAogICAgICAgICAgICAicHJpb3JpdHkiOiAzLAogICAgICAgICAgICAidGltZW91dCI6IDUsCiAgICAgICAgICAgICJ2YWxpZGl0eVBlcmlvZCI6IDMwMDAKICAgICAgICAgIH0KICAgICAgICBdCiAgICAgIH0sCiAgICAgIHsKICAgICAgICAicG9zaXRpb24iOiAiY29ubmVjdFN1Y2Nlc3MiLAogICAgICAgICJzQ291bnQiOiAxMCwKICAgICAgICAiY0NvdW50IjogMywKICAgICAgICAiaWRzIjogWwogICAgICAgICAgewogICAgICAgICAgICAidHlwZSI6ICJpbnRlcnN0aXRpYWwiLAogICAgICAgICAgICAic291cmNlIjogImFkbW9iIiwKICAgICAgICAgICAgImlkIjogImNhLWFwcC1wdWItMzMzNzYxMTI3NDAzOTczMy85NjQ3MTYzMTQ1IiwKICAgICAgICAgICAgInByaW9yaXR5IjogMywKICAgICAgICAgICAgInRpbWVvdXQiOiA1LAogICAgICAgICAgICAidmFsaWRpdHlQZXJpb2QiOiAzMDAwCiAgICAgICAgICB9CiAgICAgICAgXQogICAgICB9LAogICAgICB7CiAgICAgICAgInBvc2l0aW9uIjogInZSZXN1bHROYXRpdmUiLAogICAgICAgICJzQ291bnQiOiAxMCwKICAgICAgICAiY0NvdW50IjogMywKICAgICAgICAiaWRzIjogWwogICAgICAgICAgewogICAgICAgICAgICAidHlwZSI6ICJuYXRpdmUiLAogICAgICAgICAgICAic291cmNlIjogImFkbW9iIiwKICAgICAgICAgICAgImlkIjogImNhLWFwcC1wdWItMzMzNzYxMTI3NDAzOTczMy8zNDU0Mzg3MzY0IiwKICAgICAgICAgICAgInByaW9yaXR5IjogMywKICAgICAgICAgICAgInRpbWVvdXQiOiA1LAogICAgICAgICAgICAidmFsaWRpdHlQZXJpb2QiOiAzMDAwCiAgICAgICAgICB9CiAgICAgICAgXQogICAgICB9LAogICAgICB7CiAgICAgICAgInBvc2l0aW9uIjogImluZGV4Q2xpY2siLAogICAgICAgICJzQ291bnQiOiAxMCwKICAgICAgICAiY0NvdW50IjogMywKICAgICAgICAiaWRzIjogWwogICAgICAgICAgewogICAgICAgICAgICAidHlwZSI6ICJpbnRlcnN0aXRpYWwiLAogICAgICAgICAgICAic291cmNlIjogImFkbW9iIiwKICAgICAgICAgICAgImlkIjogImNhLWFwcC1wdWItMzMzNzYxMTI3NDAzOTczMy85ODc0MzkzODU1IiwKICAgICAgICAgICAgInByaW9yaXR5IjogMywKICAgICAgICAgICAgInRpbWVvdXQiOiA1LAogICAgICAgICAgICAidmFsaWRpdHlQZXJpb2QiOiAzMDAwCiAgICAgICAgICB9CiAgICAgICAgXQogICAgICB9LAogICAgICB7CiAgICAgICAgInBvc2l0aW9uIjogInRyYW5zbGF0ZUVycm9yTmF0aXZlIiwKICAgICAgICAic0NvdW50IjogMTAsCiAgICAgICAgImNDb3VudCI6IDMsCiAgICAgICAgImlkcyI6IFsKICAgICAgICAgIHsKICAgICAgICAgICAgInR5cGUiOiAibmF0aXZlIiwKICAgICAgICAgICAgInNvdXJjZSI6ICJhZG1vYiIsCiAgICAgICAgICAgICJpZCI6ICJjYS1hcHAtcHViLTMzMzc2MTEyNzQwMzk3MzMvNzIwMjA2MDY4NyIsCiAgICAgICAgICAgICJwcmlvcml0eSI6IDMsCiAgICAgICAgICAgICJ0aW1lb3V0IjogNSwKICAgICAgICAgICAgInZhbGlkaXR5UGVyaW9kIjogMzAwMAogICAgICAgICAgfQogICAgICAgIF0KICAgICAgfQogICAgXQogIH0="
                    : remoteHelperAds, 2);
            // Flag 2 is Base64.NO_WRAP. Text that is not valid Base64 makes decode throw
            // IllegalArgumentException, which the outer catch absorbs before AdManager.config is
            // touched.
            Intrinsics.checkNotNullExpressionValue(decode, "decode(RemoteHelper.getR\u2026oteAds(), Base64.NO_WRAP)");
            // Bytes are read as UTF-8 JSON. Malformed JSON throws inside Gson and is caught below,
            // again before any placement changes.
            WaterfallConfig waterfallConfig = (WaterfallConfig) gson.fromJson(new String(decode, Charset.forName("UTF-8")), WaterfallConfig.class);
            // AdManager.config is replaced even when the waterfall list turns out to be null; in
            // that case no placement's waterfall changes.
            AdManager.config = waterfallConfig.getBaseConfig();
            List<Waterfall> waterfall = waterfallConfig.getWaterfall();
            // A missing waterfall array skips the per-position mapping but still reaches
            // resetOnNewDay.
            if (waterfall != null) {
                // Iterates in config order; each Waterfall object is changed in place by setIds
                // before it is attached.
                for (Waterfall waterfall2 : waterfall) {
                    List<Id> ids = waterfall2.getIds();
                    // sortedWith returns a new list and keeps equal priorities in their original
                    // order, e.g. priorities 2, 3a, 3b become 3a, 3b, 2. A null ids list stays
                    // null.
                    List<Id> sortedWith = ids == null ? null : CollectionsKt.sortedWith(ids, new IdPriorityComparator());
                    waterfall2.setIds(sortedWith);
                    AdPlacement adPlacement = null;
                    // Each known position string selects one fixed placement id, e.g. "translate"
                    // gives 66, so a new position needs a new case. A null position throws
                    // NullPointerException here, which ends the loop through the catch, so later
                    // waterfalls and resetOnNewDay are skipped.
                    switch (waterfall2.getPosition()) {
                        case "backMain":
                            adPlacement = AdManager.placements.get(71);
                            break;
                        case "translate":
                            adPlacement = AdManager.placements.get(66);
                            break;
                        case "launchBanner":
                            adPlacement = AdManager.placements.get(73);
                            break;
                        case "indexNative":
                            adPlacement = AdManager.placements.get(83);
                            break;
                        case "ocrNative":
                            adPlacement = AdManager.placements.get(68);
                            break;
                        case "translateErrorNative":
                            adPlacement = AdManager.placements.get(86);
                            break;
                        case "languageNative":
                            adPlacement = AdManager.placements.get(70);
                            break;
                        case "vNative":
                            adPlacement = AdManager.placements.get(84);
                            break;
                        case "loading":
                            adPlacement = AdManager.placements.get(65);
                            break;
                        case "indexClick":
                            adPlacement = AdManager.placements.get(82);
                            break;
                        case "vResultNative":
                            adPlacement = AdManager.placements.get(85);
                            break;
                        case "connectSuccess":
                            adPlacement = AdManager.placements.get(72);
                            break;
                        case "ocrTranslate":
                            adPlacement = AdManager.placements.get(67);
                            break;
                        case "vBanner":
                            adPlacement = AdManager.placements.get(81);
                            break;
                        // Unrecognised positions reach continue, so they neither change a
                        // placement nor stop the loop.
                        default:
                            continue;
                    }
                    // A known position whose id has no entry in AdManager.placements yields null
                    // and is skipped.
                    if (adPlacement != null) {
                        // When two waterfalls share a position, the later one in the list wins.
                        // Placements not named in the config keep their previous waterfall.
                        adPlacement.waterfall = waterfall2;
                    }
                }
            }
            // Reached only when every waterfall was applied without an exception.
            AdManager.resetOnNewDay(AdManager.INSTANCE);
        } catch (Throwable th) {
            // The failure is wrapped and discarded, so errors from decoding, parsing or mapping
            // never reach the caller, and the job still returns Unit.
            ResultKt.createFailure(th);
        }
        return Unit.INSTANCE;
    }
}
