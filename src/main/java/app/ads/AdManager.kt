/*
 * Keeps per-slot queues of loaded ads, loads them through a timed waterfall and shows them as
 * interstitials or native views while enforcing daily show and click caps. The slots map is shared
 * state: loadAd fills each placement's records, pollAd takes or peeks from them, and the show
 * methods raise the placement's showCount and, through the ad's callbacks, its clickCount.
 * isCapped checks those counts, both per placement against its waterfall and summed over all slots
 * against config. resetOnNewDay zeroes the counts when the stored day stamp changes. Construction
 * creates the slots and then starts loading on AppContext.scope.
 */
package app.ads

import android.graphics.Color
import android.graphics.Outline
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import app.binding.AdCardBinding
import app.binding.NativeAdBinding
import app.data.Analytics
import app.data.AppState
import app.ui2.AppContext
import app.ui2.Prefs
import app.util.secondsSince
import com.ai.translator.free.App
import com.ai.translator.free.data.model.BaseConfig
import com.google.firebase.analytics.ktx.logEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.Calendar
import kotlin.coroutines.resume

object AdManager {
    @JvmField
    var lastLoadTime = 0L

    @JvmField
    var lastShowTime = 0L

    @JvmField
    var lastClickTime = 0L

    @JvmField
    var lastImpressionTime = 0L


    fun setLastLoadTime(lastLoadTime: Long) {
        this.lastLoadTime = lastLoadTime
    }

    fun setLastShowTime(lastShowTime: Long) {
        this.lastShowTime = lastShowTime
    }

    fun setLastClickTime(lastClickTime: Long) {
        this.lastClickTime = lastClickTime
    }

    fun setLastImpressionTime(lastImpressionTime: Long) {
        this.lastImpressionTime = lastImpressionTime
    }

    private var coldLoadLogged = false

    @JvmField
    var slots = HashMap<Int, AdPlacement?>()

    // The same map as slots; the Java jobs read it as AdManager.placements.
    @JvmField
    val placements = slots

    @JvmField
    var config: BaseConfig? = null

    /**
     * 跨天重置次数统计
     */
    @JvmStatic
    fun AdManager.resetOnNewDay() {
        // runCatching drops any error from the prefs read or write, so a failure leaves the counts
        // as they are. The stored default of -1 never equals a yyyyMMdd stamp, so the first run
        // always counts as a new day and writes today's stamp.
        runCatching {
            val sp = Prefs
            val date = sp.prefs.getInt("ad_data_date", -1)
            val now = currentDate().second
            if (now != date) {
                sp.prefs.edit().putInt("ad_data_date", now).apply()
                slots.forEach {
                    it.value?.clickCount = 0
                    it.value?.showCount = 0
                }
            }
        }
    }




    /**
     * 获取可用广告
     */
    private fun pollAd(
        placement: AdPlacement,
        loadWhenEmpty: Boolean = false,
        take: Boolean = true
    ): BaseAd? {
        // Expired records are dropped before the cap and empty checks, so a stale ad is never
        // returned.
        placement.removeExpired()
        if (isCapped(placement)) return null
        if (placement.records.isEmpty()) return null
        var ad: BaseAd? = null
        // take removes the head of the queue; with take false the head is only peeked and stays
        // queued.
        ad = if (take) {
            placement.records.removeFirst()
        } else {
            placement.records.first
        }
        // A refill starts only when this call used the last record and the caller asked for one.
        if (placement.records.isEmpty() && loadWhenEmpty) {
            loadAd(placement)
        }
        return ad
    }

    /**
     * 上报广告事件
     */
    private fun logAdEvent(eventName: String, placement: AdPlacement, ad: BaseAd) {
        // Slot 65 reports whether the app started cold or hot; every other slot reports its
        // waterfall position, or an empty string when it has no waterfall.
        val source = when (placement.placementId) {
            65 -> if (AppState.isColdStart) "loadCold" else "loadHot"
            else -> placement.waterfall?.position ?: ""
        }
        val ip = ad.ip
        Analytics.analytics.setUserProperty("adRequestedIP", ip)
        Analytics.analytics.setUserProperty("adRequestCountry", ad.country)
        Analytics.analytics.logEvent(eventName) {
            param("source", source)
        }
    }

    /**
     * 展示以及点击次数已达到上限
     */
    private fun isCapped(placement: AdPlacement): Boolean {
        // With no waterfall or no config, the slot counts as capped, so nothing can load or show.
        placement.waterfall ?: return true
        config ?: return true
        // Either limit trips the cap. The first pair sums over all slots, the second is per slot:
        // with config.sCount 10 and shows summing to 10 across slots, every slot is capped even if
        // its own count is 0.
        return (getCounts().first >= config!!.sCount || getCounts().second >= config!!.cCount) || (placement.showCount >= placement.waterfall.sCount || placement.clickCount >= placement.waterfall.cCount)
    }

    /**
     * 加载广告
     */
    fun loadAd(placement: AdPlacement?): Job? {
        // The start time is taken before any checks, so the cold-load timing below covers the
        // whole call.
        val startTime = System.currentTimeMillis()
        placement ?: return null
        placement.removeExpired()
        placement.waterfall ?: return null
        if (isCapped(placement)) return null
        // A load still running is returned as is, so repeated calls for one slot share a single
        // job instead of starting another waterfall.
        if (placement.loadJob?.isActive == true && placement.loadJob?.isCompleted == false) {
            return placement.loadJob
        }
        // A slot that already holds an ad is not loaded again; the caller gets null, not a job.
        if (placement.records.isNotEmpty()) return null
        placement.loadJob = MainScope().launch {
            val waterfall = placement.waterfall ?: return@launch
            // Ids are tried in order; the first one that yields an ad ends the loop, and an id
            // that fails or times out moves on to the next.
            for (id in waterfall.ids.orEmpty()) {
                // 按来源获取加载器并加载广告
                val fetch: suspend CoroutineScope.() -> BaseAd? = {
                    val loader = when (id.source) {
                        "admob", "facebook" -> {
                            // Both sources share one loader, created lazily and cached in
                            // AdLoaderManager; any other source gives null, which counts as a
                            // failed id.
                            AdLoaderManager.admobLoader ?: AdLoaderManager.AdmobLoader().apply {
                                AdLoaderManager.admobLoader = this
                            }
                        }
                        else -> null
                    }
                    loader?.loadAd(id.type, id.id, id.priority, id.validityPeriod)
                }
                // 等待加载结果，超时返回 null
                val ad = suspendCancellableCoroutine<BaseAd?> { continuation ->
                    val timeoutJob = GlobalScope.launch(Dispatchers.IO) {
                        // timeout is in seconds: a value of 5 waits 5000 ms and then resumes with
                        // null.
                        delay(id.timeout * 1000L)
                        // The isActive check lets only the first of the timer and the fetch resume
                        // the continuation, because resuming twice would throw.
                        if (continuation.isActive) continuation.resume(null)
                    }
                    // This launch runs in the load job's scope, so cancelling the load job also
                    // cancels the fetch.
                    launch {
                        val result = fetch()
                        timeoutJob.cancel()
                        if (continuation.isActive) continuation.resume(result)
                    }
                } ?: continue
                placement.records.add(ad)
                // Sorting is needed only when another record is already queued.
                if (placement.records.size > 1) {
                    placement.records.sortWith(PriorityComparator(ad))
                }
                break
            }
            // The cold-start load time is logged once per process, for slot 65 only.
            if (placement.placementId == 65
                && AppState.isColdStart && !coldLoadLogged
            ) {
                coldLoadLogged = true
                val time = (secondsSince(startTime)).toString()
                Analytics.analytics.logEvent("time_ad_loadCold") {
                    param("second", time)
                }

            }

            // Cancels the scope made by MainScope() for this load once the waterfall has finished.
            cancel()
        }
        return placement.loadJob
    }

    /**
     * 获取当前的展示以及点击次数
     */
    private fun getCounts(): Pair<Int, Int> {
        // Slots with a null placement add 0 to both sums.
        var shows = 0
        var clicks = 0
        for (placement in slots) {
            clicks += placement.value?.clickCount ?: 0
            shows += placement.value?.showCount ?: 0
        }
        return shows to clicks
    }

    /**
     * 初始化资源位实体
     */
    fun initSlots() {
        // Created once: a second call keeps every slot's waterfall and counts
        if (slots.isNotEmpty()) return
        // Every slot starts with a null waterfall, and loadAd returns null for such a slot until a
        // waterfall is assigned.
        slots.run {
            put(65, AdPlacement(65, "AiAdLoading", null))
            put(66, AdPlacement(66, "AiAdTranslate", null))
            put(67, AdPlacement(67, "AiAdOcrTranslate", null))
            // 返回主页插全
            put(71, AdPlacement(71, "AiAdBackMain", null))
            // 语言选择原生
            put(70, AdPlacement(70, "AiAdLanguageNative", null))
            // ocr 原生
            put(68, AdPlacement(68, "AiAdOcrNative", null))
            // 连接成功插全
            put(72, AdPlacement(72, "AiAdConnectSuccess", null))
            put(73, AdPlacement(73, "AiLaunchBanner", null))
            put(81, AdPlacement(81, "AiVpnBanner", null))
            // 首页原生广告
            put(83, AdPlacement(83, "AiIndexNative", null))
            put(82, AdPlacement(82, "AiIndexClick", null))
            put(84, AdPlacement(84, "AiVpnNative", null))
            put(85, AdPlacement(85, "AiVpnResultNative", null))
            // 请求失败原生
            put(86, AdPlacement(86, "AiTranslateErrorNative", null))
        }
    }

    init {
        // The slots are created and the first loads start asynchronously, so code running right
        // after the object is first touched can find slots still empty.
        AppContext.scope.launch {
            initSlots()
            waterfallChanged()
        }
    }

    /**
     * 激活广告场景，可以进行加载以及展示
     */
    private fun waterfallChanged() {
        // Counts are reset before loading so that the previous day's caps do not block the loads.
        resetOnNewDay()
        slots.forEach {
            loadAd(it.value)
        }
        // Slot 66 was already passed to loadAd in the loop; this call gets back the running job or
        // null rather than starting a second load.
        loadTranslateAd()
    }

    /**
     * 预加载各资源位广告
     */
    @Suppress("UNCHECKED_CAST")
    fun preloadAds() = AppContext.scope.launch(block = PreLoadAdJob(null) as suspend CoroutineScope.() -> Unit)

    /**
     * 加载首页 资源位
     */
    fun loadIndexNativeAd() = loadAd(slots[83])

    /**
     * 加载VPN原生资源位
     */
    fun loadVpnNativeAd() = loadAd(slots[84])

    /**
     * 加载VPN结果页原生资源位
     */
    fun loadVpnResultNativeAd() = loadAd(slots[85])

    /**
     * 加载翻译广告
     */
    fun loadTranslateAd() = loadAd(slots[66])

    /**
     * 加载翻译请求失败的原生广告
     */
    fun loadTranslateErrorAd() = loadAd(slots[86])

    /**
     * 加载返回主页 插全广告
     */
    fun loadBackMainAd() = loadAd(slots[71])

    /**
     * 展示返回主界面插全广告
     */
    fun showBackMainInterstitial(
        host: AppCompatActivity,
        onClose: () -> Unit
    ) = showInterstitial(slots[71], host, onClose)

    /**
     * 加载连接成功 插全广告
     */
    fun loadConnectSuccessAd() = loadAd(slots[72])

    /**
     * 展示连接成功插全广告
     */
    fun showConnectSuccessInterstitial(
        host: AppCompatActivity,
        onClose: () -> Unit
    ) = showInterstitial(slots[72], host, onClose)

    /**
     * 展示首页点击插全广告
     */
    @JvmName("showAdThen")
    fun showIndexClickInterstitial(
        host: AppCompatActivity,
        onClose: () -> Unit
    ) = showInterstitial(slots[82], host, onClose)


    /**
     * 展示插全
     */
    fun showInterstitial(
        placement: AdPlacement?,
        activity: AppCompatActivity,
        notShow: () -> Unit
    ) {
        // notShow runs at once on every path where no ad is shown, so the caller can always
        // continue.
        placement ?: run {
            notShow.invoke()
            return
        }
        if (activity.lifecycle.currentState != Lifecycle.State.RESUMED) {
            notShow.invoke()
            return
        }
        val ad = pollAd(
            placement,
            loadWhenEmpty = when (placement.placementId) {
                // Slots 71, 73 and 81 are not refilled when their queue is emptied here; the
                // others start a reload.
                71, 73, 81 -> false
                else -> true
            }
        )
        if (ad == null) {
            notShow.invoke()
        } else {
            logAdEvent("interstitial_G1", placement, ad)
            // showCount rises when the ad is handed over, before its impression fires, so a show
            // that never reaches an impression still counts toward the cap.
            placement.showCount = placement.showCount + 1
            ad.onClick = {
                if (placement.placementId == 72) {
                    // Only a click on slot 72 sets connectSuccessShown.
                    AppState.connectSuccessShown = true
                }
                logAdEvent("interstitial_G3", placement, ad)
                placement.clickCount = placement.clickCount + 1
            }
            ad.onImpression = {
                logAdEvent("interstitial_G2", placement, ad)
                AppState.interstitialShowing = true
            }
            // On this path notShow is passed to onDismiss, so the caller continues only when the ad
            // invokes that callback.
            ad.onDismiss = {
                AppState.interstitialShowing = false
                notShow.invoke()
            }
            // Attaching the ad to the activity is the last step, after all callbacks are set, so
            // none of them is missed.
            ad.onActivityAttached(activity)
        }
    }


    /**
     * 展示原生广告
     */
    @JvmOverloads
    fun showNative(
        lifecycle: Lifecycle,
        placement: AdPlacement?,
        container: ViewGroup,
        isSmallNative: Boolean,
        fallbackImage: Int = -1,
        shown: (() -> Unit)? = null,
    ) {
        // With no placement or a host that is not resumed, the container is left exactly as it
        // was.
        placement ?: return
        if (lifecycle.currentState != Lifecycle.State.RESUMED) return

        val ad = pollAd(placement)
        if (ad == null) {
            // A fallback image replaces the ad only when a resource id is given; -1 means none,
            // and the container is hidden.
            if (fallbackImage != -1) {
                container.visibility = View.VISIBLE
                container.removeAllViews()
                val imageView = ImageView(App.instance)
                imageView.setImageResource(fallbackImage)
                imageView.adjustViewBounds = true
                container.addView(
                    imageView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
                return
            }
            container.visibility = View.GONE
        } else {
            logAdEvent("native_G1", placement, ad)
            // As with interstitials, the show is counted when the ad is bound, not on impression.
            placement.showCount = placement.showCount + 1
            container.visibility = View.VISIBLE
            container.removeAllViews()
            ad.onClick = {
                logAdEvent("native_G3", placement, ad)
                placement.clickCount = placement.clickCount + 1
            }
            ad.onImpression = {
                logAdEvent("native_G2", placement, ad)
            }
            // shown runs before the ad view is inflated and added.
            shown?.invoke()
            val inflated = if (isSmallNative) {
                AdCardBinding.inflate(
                    LayoutInflater.from(container.context),
                    container,
                    false
                ).apply {
                    ad.bindBinding(this)
                    // Only these four tags get a custom background, and only the last two get
                    // rounded corners; every other slot keeps the layout's defaults.
                    when (placement.tag) {
                        "AiVpnResultNative","AiTranslateErrorNative" -> {
                            this.contentLayout.setBackgroundColor(Color.parseColor( "#1b1c1e"));
                        }
                        "AiVpnNative","AiIndexNative" -> {
                            this.contentLayout.setBackgroundColor(Color.parseColor("#303234"));
                            adView.roundCorners(4)
                        }
                    }
                }
            } else {
                NativeAdBinding.inflate(
                    LayoutInflater.from(container.context),
                    container,
                    false
                ).apply {
                    ad.bindBinding(this)
                }
            }
            container.addView(inflated.root)
        }
    }

    /**
     * 显示原生广告
     */
    fun AdManager.showNativeAd(
        lifecycle: Lifecycle,
        placement: AdPlacement?,
        container: ViewGroup,
        isSmallNative: Boolean,
        fallbackImage: Int = -1,
        shown: (() -> Unit)? = null,
    ) = showNative(lifecycle, placement, container, isSmallNative, fallbackImage, shown)


}

/**
 * Rounds the view's corners to [radiusDp] dp by clipping it to a rounded outline.
 */
private fun View.roundCorners(radiusDp: Int) {
    // The dp value is scaled by screen density: 4 dp at density 2.0 gives an 8 px radius.
    val radius = radiusDp * resources.displayMetrics.density
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            // The outline is computed from the view's current size each time it is requested, so
            // the rounding follows later resizes.
            outline.setRoundRect(0, 0, view.width, view.height, radius)
        }
    }
    clipToOutline = true
}

/**
 * The current time in milliseconds and today's local date as a yyyyMMdd number (the day stamp).
 */
private fun currentDate(): Pair<Long, Int> {
    val calendar = Calendar.getInstance()
    // Calendar.MONTH is zero-based, hence the + 1; resetOnNewDay compares only this day stamp.
    val day = calendar.get(Calendar.YEAR) * 10000 +
        (calendar.get(Calendar.MONTH) + 1) * 100 + calendar.get(Calendar.DAY_OF_MONTH)
    return calendar.timeInMillis to day
}
