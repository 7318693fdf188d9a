/*
 * Prepares the application process each time it starts. It sets the static context and instance,
 * initializes the shadowsocks Core, moves storage data into device storage, recopies the acl
 * assets after each package update, and sets up the VPN notification channel. Only the main
 * process then sets up analytics, a bucket for the days since the last launch, and the device
 * country. It also starts the remote config fetch, connects the VPN, registers activity tracking
 * and may launch a model download from the device language to English. Later steps read Core
 * members, so Core.init runs first.
 */
package com.ai.translator.free

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Process
import app.data.ActivityTracker
import app.data.AiVpn
import app.data.AiVpnCallback
import app.data.Analytics
import app.data.LanguageCatalog
import app.data.ModelDownloadJob
import app.referrer.RemoteConfigHolder
import app.referrer.StartupListener
import app.translate.shared.core.data.DeviceInfo
import app.translate.shared.core.startup.AppInitializer
import app.ui2.AppContext
import app.ui2.Prefs
import com.ai.translator.free.activity.IndexActivity
import com.github.shadowsocks.Core
import com.github.shadowsocks.acl.Acl
import com.github.shadowsocks.preference.DataStore
import com.github.shadowsocks.utils.DirectBoot
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.initialize
import com.google.mlkit.nl.translate.TranslateLanguage
import common.time.DateUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import timber.log.Timber
import java.io.File
import java.io.IOException
import java.util.Locale

class App : Application() {

    companion object {

        /**
         * Assigned the application context in onCreate, not an activity, so reading it before
         * onCreate throws UninitializedPropertyAccessException.
         */
        @SuppressLint("StaticFieldLeak")
        @JvmStatic
        lateinit var context: Context

        lateinit var instance: App
    }

    override fun onCreate() {
        super.onCreate()

        context = applicationContext
        instance = this
        Core.init(this, IndexActivity::class)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On N and later, config.db and the user rule file are moved into device storage. The
            // file is deleted after its text is copied, so the copy runs only while a readable
            // source file is left.
            Core.deviceStorage.moveDatabaseFrom(this, "config.db")
            val inputFile = Acl.getFile("custom-rules-user", this)
            if (inputFile.canRead()) {
                val outputFile = Acl.getFile("custom-rules-user")
                outputFile.writeText(inputFile.readText())
                inputFile.delete()
            }
        }
        System.setProperty("kotlinx.coroutines.debug", "on")
        // Traffic stats are flushed only when direct boot support is on and the user is already
        // unlocked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && DataStore.directBootAware && Core.user.isUserUnlocked()) {
            DirectBoot.flushTrafficStats()
        }
        // A missing value reads as -1, so the first start and every package update recopy each acl
        // asset into noBackupFilesDir. The timestamp is stored even after an IOException, so a
        // failed copy is not repeated until the next update.
        val updateTime = DataStore.publicStore.getLong("assetUpdateTime") ?: -1L
        if (updateTime != Core.packageInfo.lastUpdateTime) {
            val assetManager = assets
            try {
                assetManager.list("acl")!!.forEach { path ->
                    assetManager.open("acl/$path").use { input ->
                        File(Core.deviceStorage.noBackupFilesDir, path).outputStream().use { output ->
                            input.copyTo(output)
                        }
                    }
                }
            } catch (e: IOException) {
                Timber.e(e)
            }
            DataStore.publicStore.putLong("assetUpdateTime", Core.packageInfo.lastUpdateTime)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel gets IMPORTANCE_MIN on P and later and IMPORTANCE_LOW on O, and the
            // service-nat channel is removed.
            Core.notification.createNotificationChannels(listOf(
                    NotificationChannel("service-vpn", Core.app.getText(R.string.service_vpn),
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) NotificationManager.IMPORTANCE_MIN else NotificationManager.IMPORTANCE_LOW)))
            Core.notification.deleteNotificationChannel("service-nat")
        }
        // Analytics, remote config and the VPN connection are only set up in the main process
        @Suppress("DEPRECATION") val isMainProcess = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            // Below P the process is matched by pid and name in runningAppProcesses. From P on,
            // the process name is compared directly.
            val pid = Process.myPid()
            (getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).runningAppProcesses.any { it.pid == pid && it.processName == packageName }
        } else Application.getProcessName() == packageName
        if (isMainProcess) {
            AppInitializer.initialize()
            Firebase.initialize(this)
            Analytics.analytics = Firebase.analytics

            // These four properties are reset to the literal text "null" on each main-process
            // start.
            Analytics.setUserProperty("connectCountry", "null")
            Analytics.setUserProperty("connectIP", "null")
            Analytics.setUserProperty("adRequestCountry", "null")
            Analytics.setUserProperty("adRequestedIP", "null")
            val sharedPreferences = Prefs.prefs
            var oldYear = sharedPreferences.getInt("analytics_year", -1)
            var oldDay = sharedPreferences.getInt("analytics_day", -1)
            val today = DateUtils.currentYearAndDay()
            val nowYear = today.first
            val nowDay = today.second
            // A missing or non-positive stored year or day counts as today, so the first launch
            // measures 0 days.
            if (oldYear <= 0 || oldDay <= 0) {
                oldYear = nowYear
                oldDay = nowDay
            }
            // Today is saved before the gap is worked out, so the next start measures from this
            // launch.
            sharedPreferences.edit().putInt("analytics_year", nowYear).apply()
            sharedPreferences.edit().putInt("analytics_day", nowDay).apply()
            // Each year counts as 365 days. For example, a last launch on day 360 and a start on
            // day 3 of the next year give 365 + (3 - 360) = 8.
            val daysSinceLastLaunch = (nowYear - oldYear) * 365 + (nowDay - oldDay)
            // Gaps of 0 to 6 days get one label each, and wider gaps fall into week and month
            // ranges. Outside those, multiples of 30 are reduced by one before dividing. For
            // example, both 61 and 90 floor to 2 and give "3m(61 ~ 90)".
            when {
                daysSinceLastLaunch == 0 -> "a(0)"
                daysSinceLastLaunch == 1 -> "b(1)"
                daysSinceLastLaunch == 2 -> "c(2)"
                daysSinceLastLaunch == 3 -> "d(3)";
                daysSinceLastLaunch == 4 -> "e(4)";
                daysSinceLastLaunch == 5 -> "f(5)";
                daysSinceLastLaunch == 6 -> "g(6)";
                daysSinceLastLaunch in 7..13 -> "aa(7~13)";
                daysSinceLastLaunch in 14..20 -> "bb(14~20)";
                daysSinceLastLaunch in 21..27 -> "aa(21~27)";
                daysSinceLastLaunch in 28..60 -> "2m(28~50)";
                else -> {
                    "${Math.floor((if ((daysSinceLastLaunch % 30) == 0) (daysSinceLastLaunch - 1) else daysSinceLastLaunch) / 30f.toDouble()).toInt() + 1}m(${Math.floor((if ((daysSinceLastLaunch % 30) == 0) (daysSinceLastLaunch - 1) else daysSinceLastLaunch) / 30f.toDouble()).toInt() * 30 + 1} ~ ${(Math.floor((if ((daysSinceLastLaunch % 30) == 0) (daysSinceLastLaunch - 1) else daysSinceLastLaunch) / 30f.toDouble()).toInt() + 1) * 30})"
                }
            }.let {
                Analytics.setUserProperty("day", it)
            }
            // An empty saved country means the country is taken from the default locale and saved.
            // In that case the firstLaunchMan event is also logged. Otherwise the saved value is
            // reported.
            val savedCountry = sharedPreferences.getString("key_device_country", "") as String
            DeviceInfo.country = savedCountry
            if (DeviceInfo.country.isNullOrEmpty()) {
                DeviceInfo.country = Locale.getDefault().country
                sharedPreferences.edit().putString("key_device_country", DeviceInfo.country).apply()
                Analytics.analytics.setUserProperty("deviceCountry", DeviceInfo.country!!)
                Analytics.analytics.logEvent("firstLaunchMan", Bundle())
            } else {
                Analytics.analytics.setUserProperty("deviceCountry", DeviceInfo.country!!)
            }
            // The remote config fetch runs asynchronously, and StartupListener.INSTANCE handles
            // its completion.
            RemoteConfigHolder.remoteConfig.fetchAndActivate().addOnCompleteListener(StartupListener.INSTANCE)
            // The callback is stored in AiVpn before connect, which receives that same stored
            // instance.
            AiVpn.connectionCallback = AiVpnCallback()
            AiVpn.connection.connect(AppContext.context, AiVpn.connectionCallback!!)
            registerActivityLifecycleCallbacks(ActivityTracker())

            val language = Locale.getDefault().language
            // Only a language whose code equals the locale's language code starts a model task.
            val fromLanguage = LanguageCatalog.languages.firstOrNull { it.mlLanguageCode == language }
            val toLanguage = LanguageCatalog.englishLanguage
            if (fromLanguage != null) {
                // TranslateLanguage.fromLanguageTag returns null for an unsupported tag, and that
                // falls back to an empty code.
                val fromLanguageCode = fromLanguage.mlLanguageCode?.let { TranslateLanguage.fromLanguageTag(it) } ?: ""
                val toLanguageCode = toLanguage.mlLanguageCode?.let { TranslateLanguage.fromLanguageTag(it) } ?: ""
                // ModelDownloadJob is cast to a suspend block and launched in a new MainScope that
                // is not kept or cancelled here.
                MainScope().launch(block = ModelDownloadJob(fromLanguageCode, toLanguageCode, null) as suspend CoroutineScope.() -> Unit)
            }
        }
    }
}
