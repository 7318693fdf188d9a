/*
 * Decides from the install referrer whether the VPN dialog should be shown and stores the answer.
 * getInstallReferV2 retries ReferResultFetcher.fetch up to three times, with 15 seconds allowed
 * for each try. fetch checks a stored version, then a cached answer under "isShowVpnDialog", and
 * only then connects the referrer client. A non-null answer goes to Prefs and to
 * ReferrerClientHolder.showVpnDialog, so later launches read the cache.
 */
package app.referrer

import app.data.Analytics
import app.ui2.Prefs
import com.google.firebase.analytics.ktx.ParametersBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

/**
 * 拉取 Install Referrer，判定结果写入偏好设置与 ReferrerClientHolder.showVpnDialog。
 */
class InstallReferFetcher(private val scope: CoroutineScope) {

    // 最多尝试 3 次，每次超时 15 秒；拿到结果后取消本协程
    fun getInstallReferV2() {
        scope.launch {
            // A null result means either a timeout or no usable referrer, and both lead to another
            // try. After the third try the flag stays unset.
            repeat(3) {
                withTimeoutOrNull(15_000) {
                    ReferResultFetcher().fetch()
                }.let { result ->
                    result?.let {
                        // The answer is saved as 1 or 0 so that -1, the default read in fetch,
                        // still means no answer yet.
                        Prefs.prefs.edit().putInt("isShowVpnDialog", if (it) 1 else 0).apply()
                        ReferrerClientHolder.showVpnDialog = it
                        cancel()
                        return@repeat
                    }
                }
            }
        }
    }

    private class ReferResultFetcher {

        suspend fun fetch(): Boolean? {
            val noResult: Boolean? = null
            val cacheBound = Prefs.prefs.getInt("isShowVpnDialog", -1)
            // 当前版本号高于记录的版本号时直接返回 true
            val newVersionValue = kotlin.runCatching {
                "5.2.1".replace(".", "").toInt()
            }.getOrDefault(0)
            val oldVersion = Prefs.prefs.getString("appVersion", "") as String
            // On first run the current version is saved and parsed, so both sides are 521 and the
            // early return is skipped. A stored "5.1.0" gives 510 and returns true.
            val oldVersionValue = kotlin.runCatching {
                if (oldVersion.isEmpty()) {
                    Prefs.prefs.edit().putString("appVersion", "5.2.1").apply()
                    "5.2.1".replace(".", "").toInt()
                } else {
                    oldVersion.replace(".", "").toInt()
                }
            }.getOrDefault(0)
            if (newVersionValue > oldVersionValue) return true

            if (cacheBound != -1) {
                val result = cacheBound == 1
                ReferrerClientHolder.showVpnDialog = result
                return result
            }
            // Suspends until InstallReferrerCallback resumes the continuation with the referrer
            // string.
            val referResult = suspendCancellableCoroutine<String> {
                val installReferCallback = InstallReferrerCallback(it)
                // A timeout cancels the wait; the client is disconnected then too.
                it.invokeOnCancellation { ReferrerClientHolder.disconnectReferrerClient(ReferrerClientHolder.INSTANCE) }
                ReferrerClientHolder.referrerClient.startConnection(installReferCallback)
            }
            ReferrerClientHolder.disconnectReferrerClient(ReferrerClientHolder.INSTANCE)
            kotlin.runCatching {
                // A referrer containing any of these substrings gives true, and any other gives
                // false. The result is null only if the check throws.
                listOf("fb4a", "gclid", "not%20set", "not set", "youtubeads").any { key ->
                    referResult.contains(key)
                }
            }.getOrNull()?.let {
                Analytics.logEvent("refer_de") { }
                // 上报 referrer 渠道
                val logEvent = if (it) "refer_cv" else "refer_bb"
                val logParams: (ParametersBuilder).() -> Unit = if (it) {
                    { }
                } else {
                    { }
                }
                Analytics.logEvent(logEvent, logParams)
                return it
            }
            // noResult is always null here, so the caller tries again.
            return noResult
        }
    }
}
