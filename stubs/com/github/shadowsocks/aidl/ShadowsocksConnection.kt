// Stand-in of shadowsocks-android core's ShadowsocksConnection for this build: a client of the
// in-process stand-in service bg.LocalService. Connecting hands the service to the callback and
// registers serviceCallback with it for state changes; both arrive on the main thread. Undoing the
// binding is done by the caller through the public fields below.
package com.github.shadowsocks.aidl

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.IBinder
import com.github.shadowsocks.bg.BaseService
import com.github.shadowsocks.bg.LocalService

/**
 * [listenForDeath] changes nothing here: the in-process service has no binder that can die.
 */
class ShadowsocksConnection(listenForDeath: Boolean = false) : ServiceConnection {
    interface Callback {
        fun stateChanged(state: BaseService.State, profileName: String?, msg: String?)
        fun trafficUpdated(profileId: Long, stats: TrafficStats) { }
        fun trafficPersisted(profileId: Long) { }

        fun onServiceConnected(service: IShadowsocksService)
        fun onServiceDisconnected() { }
        fun onBinderDied() { }
    }

    var bound = false
    var callbackRegistered = false
    var callback: Callback? = null
    val serviceCallback = object : IShadowsocksServiceCallback {
        override fun stateChanged(state: Int, profileName: String?, msg: String?) {
            callback?.stateChanged(BaseService.State.values()[state], profileName, msg)
        }
    }
    /** Stays null: the in-process service has no binder. */
    var binder: IBinder? = null
    var service: IShadowsocksService? = null

    fun connect(context: Context, callback: Callback) {
        if (bound) return
        bound = true
        check(this.callback == null)
        this.callback = callback
        LocalService.bind(this)
    }

    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        this.binder = binder
        val service = LocalService
        this.service = service
        service.registerCallback(serviceCallback)
        callbackRegistered = true
        callback?.onServiceConnected(service)
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        service?.unregisterCallback(serviceCallback)
        callbackRegistered = false
        callback?.onServiceDisconnected()
        service = null
        binder = null
    }
}
