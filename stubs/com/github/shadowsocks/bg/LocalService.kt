// Part of the shadowsocks-android core stand-in for this build: the VPN service, kept in the app's
// process and opening no tunnel. Starting it moves it Connecting -> Connected for the profile
// selected in DataStore.profileId (straight to Stopped when none is selected); the
// com.github.shadowsocks.CLOSE broadcast (Core.stopService) moves it Stopping -> Stopped. Every
// change reaches the callbacks registered by the bound ShadowsocksConnections on the main thread.
// It is used from the main thread only.
package com.github.shadowsocks.bg

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.github.shadowsocks.Core
import com.github.shadowsocks.aidl.IShadowsocksService
import com.github.shadowsocks.aidl.IShadowsocksServiceCallback
import com.github.shadowsocks.aidl.ShadowsocksConnection
import com.github.shadowsocks.database.PrivateDatabase
import com.github.shadowsocks.preference.DataStore

internal object LocalService : IShadowsocksService {
    const val ACTION_CLOSE = "com.github.shadowsocks.CLOSE"

    private val handler get() = Handler(Looper.getMainLooper())
    private val callbacks = LinkedHashSet<IShadowsocksServiceCallback>()

    /** The application this state belongs to; a new one is a new process, where all starts over. */
    private var app: Application? = null
    private var current = BaseService.State.Idle
    private var profileName: String? = null
    private var closeReceiverRegistered = false
    private val closeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) = stop()
    }

    override val state: Int
        get() {
            follow()
            return current.ordinal
        }

    /** The in-process service has no binder to hand over. */
    fun bind(connection: ShadowsocksConnection) {
        handler.post { connection.onServiceConnected(null, null) }
    }

    override fun registerCallback(cb: IShadowsocksServiceCallback) {
        callbacks += cb
    }

    override fun unregisterCallback(cb: IShadowsocksServiceCallback) {
        callbacks -= cb
    }

    override fun stopListening(cb: IShadowsocksServiceCallback) { }

    fun start() {
        follow()
        if (current != BaseService.State.Idle && current != BaseService.State.Stopped) return
        val profile = PrivateDatabase.getProfileDao().get(DataStore.profileId)
        if (profile == null) {
            changeState(BaseService.State.Stopped, "No profile selected")
            return
        }
        profileName = profile.name
        val app = Core.app
        val filter = IntentFilter(ACTION_CLOSE)
        if (Build.VERSION.SDK_INT >= 33) {
            app.registerReceiver(closeReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            app.registerReceiver(closeReceiver, filter)
        }
        closeReceiverRegistered = true
        changeState(BaseService.State.Connecting)
        changeState(BaseService.State.Connected)
    }

    private fun stop() {
        follow()
        if (current != BaseService.State.Connecting && current != BaseService.State.Connected) return
        changeState(BaseService.State.Stopping)
        if (closeReceiverRegistered) {
            Core.app.unregisterReceiver(closeReceiver)
            closeReceiverRegistered = false
        }
        changeState(BaseService.State.Stopped)
        profileName = null
    }

    private fun follow() {
        val app = Core.app
        if (this.app !== app) {
            this.app = app
            current = BaseService.State.Idle
            profileName = null
            closeReceiverRegistered = false
        }
    }

    private fun changeState(state: BaseService.State, msg: String? = null) {
        if (current == state && msg == null) return
        current = state
        val name = profileName
        handler.post {
            callbacks.toList().forEach { it.stateChanged(state.ordinal, name, msg) }
        }
    }
}
