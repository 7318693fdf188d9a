// Stand-in of shadowsocks-android core's Core for this build: the application and the system
// services the app reads, and the start and stop of the VPN service, which here is the in-process
// stand-in bg.LocalService (no tunnel is opened, nothing leaves this machine).
package com.github.shadowsocks

import android.app.Application
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Build
import android.os.UserManager
import com.github.shadowsocks.bg.LocalService
import kotlin.reflect.KClass

object Core {
    lateinit var app: Application
    lateinit var configureIntent: (Context) -> PendingIntent

    /** The device-protected storage (API 24+), where the public settings database lives. */
    val deviceStorage: Context
        get() = if (Build.VERSION.SDK_INT < 24) app else app.createDeviceProtectedStorageContext()
    val user: UserManager get() = app.getSystemService(UserManager::class.java)!!
    val packageInfo: PackageInfo get() = app.packageManager.getPackageInfo(app.packageName, 0)
    val notification: NotificationManager get() = app.getSystemService(NotificationManager::class.java)!!

    /**
     * Sets [app] and [configureIntent] (opening [configureClass]). The rest of the library's
     * start-up (file migration, acl assets, notification channels) is done by the app itself.
     */
    fun init(app: Application, configureClass: KClass<out Any>) {
        this.app = app
        configureIntent = {
            PendingIntent.getActivity(it, 0, Intent(it, configureClass.java)
                    .setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT), PendingIntent.FLAG_IMMUTABLE)
        }
    }

    fun startService() = LocalService.start()

    fun stopService() = app.sendBroadcast(Intent(LocalService.ACTION_CLOSE).setPackage(app.packageName))
}
