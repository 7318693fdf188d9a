// Stand-in of shadowsocks-android core's ShadowsocksConnection for this build: a client of the
// in-process stand-in service bg.LocalService. Connecting hands the service to the callback and
// registers the callback for state changes; both arrive on the main thread.
package com.github.shadowsocks.aidl

import android.content.Context
import com.github.shadowsocks.bg.BaseService
import com.github.shadowsocks.bg.LocalService

/**
 * [listenForDeath] changes nothing here: the in-process service has no binder that can die.
 */
class ShadowsocksConnection(listenForDeath: Boolean = false) {
    interface Callback {
        fun stateChanged(state: BaseService.State, profileName: String?, msg: String?)
        fun trafficUpdated(profileId: Long, stats: TrafficStats) { }
        fun trafficPersisted(profileId: Long) { }

        fun onServiceConnected(service: IShadowsocksService)
        fun onServiceDisconnected() { }
        fun onBinderDied() { }
    }

    private var connectionActive = false
    internal var callback: Callback? = null
        private set

    fun connect(context: Context, callback: Callback) {
        if (connectionActive) return
        connectionActive = true
        check(this.callback == null)
        this.callback = callback
        LocalService.bind(this)
    }

    fun disconnect(context: Context) {
        LocalService.unbind(this)
        connectionActive = false
        callback = null
    }
}
