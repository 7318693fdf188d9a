// Stand-in of shadowsocks-android core's IShadowsocksServiceCallback for this build: what the
// stand-in service bg.LocalService calls on a registered client when its state changes.
package com.github.shadowsocks.aidl

interface IShadowsocksServiceCallback {
    /** [state] is the ordinal of the service's BaseService.State. */
    fun stateChanged(state: Int, profileName: String?, msg: String?)
}
