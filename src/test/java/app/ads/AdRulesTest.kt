/*
 * Exercises AdManager's slot rules directly, with a plain AppCompatActivity as host and each
 * slot's loaded ads (records) cleared before every test while the waterfalls applied at the app's
 * start stay in place. Tests set a slot's waterfall, load it, idle the main looper so the load
 * completes, then drive showInterstitial, resetOnNewDay, showNative or the remote-config listener
 * and check the slot's counts and records. AdManager is a shared object, so each test's setup and
 * teardown decide what state the next test sees. The continued counter records each time a
 * caller's continuation runs.
 */
package app.ads

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import app.referrer.RemoteConfigHolder
import app.referrer.StartupListener
import app.ui2.Prefs
import com.ai.translator.free.R
import com.ai.translator.free.data.model.BaseConfig
import com.ai.translator.free.data.model.Id
import com.ai.translator.free.data.model.Waterfall
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.Base64
import java.util.Calendar

/**
 * The ad engine's rules: caps, expiry, the daily reset, native fallbacks and the waterfall config.
 */
@RunWith(RobolectricTestRunner::class)
class AdRulesTest {

    /**
     * Read on each use, so every call shadows the current main looper.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())
    private lateinit var host: AppCompatActivity
    /**
     * Incremented by each continuation that showInterstitial runs; a capped or expired ad should
     * bump it at once, a shown ad only after dismissal.
     */
    private var continued = 0

    /**
     * Idles first so the app's startup work (config fetch and waterfall) has finished before the
     * host exists; records are then cleared so every test starts with no loaded ad.
     */
    @Before
    fun openHost() {
        // the app's start has fetched the remote config and applied the waterfall by now
        looper.idle()
        host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        looper.idle()
        AdManager.slots.values.forEach { it!!.records.clear() }
    }

    @After
    fun forgetSlots() {
        // AdManager outlives the test's app: leave no waterfall, ad or config behind
        AdManager.slots.values.forEach { it!!.records.clear(); it.waterfall = null }
        // Nulling config also means a later test relies on the app's start to set it again.
        AdManager.config = null
    }

    /**
     * Builds an ad unit named from its priority, e.g. priority 3 gives "unit-3", with a validity
     * of 3000 unless a test passes 0 to make it expire at once.
     */
    private fun id(type: String, priority: Int = 3, validity: Int = 3000) =
        Id("unit-$priority", priority, 5, validity, type, "admob")

    /**
     * The idle lets the asynchronous load deliver its ad, so the returned slot holds a record when
     * the waterfall's unit fills.
     */
    private fun loaded(slot: Int, waterfall: Waterfall): AdPlacement {
        val placement = AdManager.slots[slot]!!
        placement.waterfall = waterfall
        AdManager.loadAd(placement)
        looper.idle()
        return placement
    }

    private fun showInterstitial(placement: AdPlacement) =
        AdManager.showInterstitial(placement, host) { continued++ }

    /**
     * The waterfall gives slot 66 a show cap of 2 and a click cap of 1; each of the first three
     * calls hits one cap (slot show count 2, click count 1, then slot 65's show count at the
     * config's sCount) and continues at once without spending the loaded ad.
     */
    @Test
    fun slotAndConfigCapsHoldTheAdBackAndTheCallerGoesOnAtOnce() {
        val translate = loaded(66, Waterfall("translate", 2, 1, listOf(id("interstitial"))))
        assertEquals(1, translate.records.size)

        translate.showCount = 2
        showInterstitial(translate)
        translate.showCount = 0
        translate.clickCount = 1
        showInterstitial(translate)
        translate.clickCount = 0
        AdManager.slots[65]!!.showCount = AdManager.config!!.sCount
        showInterstitial(translate)
        assertEquals(3, continued)
        assertEquals(1, translate.records.size)

        // With every cap cleared the ad shows: the show count rises to 1 but the continuation
        // waits until the looper idles and the ad is dismissed.
        AdManager.slots[65]!!.showCount = 0
        showInterstitial(translate)
        assertEquals(1, translate.showCount)
        assertEquals(3, continued)
        looper.idle()
        // dismissed: the caller goes on, and the slot has loaded its next ad
        assertEquals(4, continued)
        assertEquals(1, translate.records.size)
    }

    /**
     * A validity of 0 makes the ad stale by the time it is shown, so slot 66 drops it and
     * continues without showing; slot 73 (the launchBanner position) keeps its stale native after
     * removeExpired.
     */
    @Test
    fun expiredAdsAreDroppedExceptOnBannerSlots() {
        val translate = loaded(66, Waterfall("translate", 10, 3, listOf(id("interstitial", validity = 0))))
        assertEquals(1, translate.records.size)
        showInterstitial(translate)
        assertEquals(1, continued)
        assertEquals(0, translate.records.size)

        val banner = loaded(73, Waterfall("launchBanner", 10, 3, listOf(id("native", validity = 0))))
        banner.removeExpired()
        assertEquals(1, banner.records.size)
    }

    /**
     * Today is encoded as yyyymmdd, e.g. 1 February 2024 gives 20240201; the stored date already
     * equals it, so the first reset keeps the counts, and storing today minus one (any different
     * value, 20240200 on the 1st included) makes the second reset zero both counts and store
     * today.
     */
    @Test
    fun countsAreResetOnANewDayOnly() {
        val calendar = Calendar.getInstance()
        val today = calendar.get(Calendar.YEAR) * 10000 + (calendar.get(Calendar.MONTH) + 1) * 100 +
            calendar.get(Calendar.DAY_OF_MONTH)
        val slot = AdManager.slots[84]!!
        slot.showCount = 4
        slot.clickCount = 2
        with(AdManager) { resetOnNewDay() }
        assertEquals(4, slot.showCount)

        Prefs.prefs.edit().putInt("ad_data_date", today - 1).commit()
        with(AdManager) { resetOnNewDay() }
        assertEquals(0, slot.showCount)
        assertEquals(0, slot.clickCount)
        assertEquals(today, Prefs.prefs.getInt("ad_data_date", -1))
    }

    /**
     * Slot 86 holds no ad after setup: with a fallback resource the container shows a single
     * ImageView of it, and without one the container is hidden.
     */
    @Test
    fun nativeWithoutAnAdShowsTheFallbackImageOrHidesTheContainer() {
        val container = FrameLayout(host)
        AdManager.showNative(host.lifecycle, AdManager.slots[86], container, true, R.mipmap.ad_place_small)
        assertEquals(View.VISIBLE, container.visibility)
        assertEquals(1, container.childCount)
        assertEquals(R.mipmap.ad_place_small, shadowOf((container.getChildAt(0) as ImageView).drawable).createdFromResId)

        AdManager.showNative(host.lifecycle, AdManager.slots[86], container, true)
        assertEquals(View.GONE, container.visibility)
    }

    /**
     * With no remote value the built-in config gives caps 30 and 5, twelve slots get a waterfall,
     * and slot 65's loading waterfall has one unit of priority 2; initSlots must keep that same
     * waterfall object rather than replace it.
     */
    @Test
    fun builtInWaterfallAppliesWhenTheRemoteValueIsEmptyAndSurvivesInitSlots() {
        assertEquals(BaseConfig(30, 5), AdManager.config)
        val loading = AdManager.slots[65]!!.waterfall
        assertEquals("loading", loading.position)
        assertEquals(listOf(2), loading.ids!!.map { it.priority })
        assertEquals(12, AdManager.slots.values.count { it!!.waterfall != null })
        AdManager.initSlots()
        assertSame(loading, AdManager.slots[65]!!.waterfall)
    }

    /**
     * The remote JSON lists its units in priority order 1, 3, 2; after the listener applies it
     * they are held highest first, and a load keeps the priority 3 unit's ad as the slot's single
     * record.
     */
    @Test
    fun remoteWaterfallIsAppliedAndItsIdsAreTriedByPriority() {
        val json = """{"baseConfig":{"sCount":7,"cCount":2},"waterfall":[{"position":"translate","sCount":4,"cCount":1,"ids":[
            {"type":"interstitial","source":"admob","id":"low","priority":1,"timeout":5,"validityPeriod":3000},
            {"type":"interstitial","source":"admob","id":"high","priority":3,"timeout":5,"validityPeriod":3000},
            {"type":"interstitial","source":"admob","id":"mid","priority":2,"timeout":5,"validityPeriod":3000}]}]}"""
        val file = File.createTempFile("remote-config", ".properties")
        // The JSON is Base64-encoded under the key remote_helper_ads, and the system property
        // points the fetch at this file.
        file.writeText("remote_helper_ads=" + Base64.getEncoder().encodeToString(json.toByteArray()))
        System.setProperty("remote.config.file", file.path)
        try {
            RemoteConfigHolder.remoteConfig.fetchAndActivate().addOnCompleteListener(StartupListener.INSTANCE)
            looper.idle()
        } finally {
            System.clearProperty("remote.config.file")
            file.delete()
        }
        assertEquals(BaseConfig(7, 2), AdManager.config)
        val translate = AdManager.slots[66]!!
        assertEquals(listOf("high", "mid", "low"), translate.waterfall.ids!!.map { it.id })
        AdManager.loadAd(translate)
        looper.idle()
        assertEquals(3, translate.records.single().priority)
    }
}
