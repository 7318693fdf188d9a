// Stand-in of shadowsocks-android core's IShadowsocksService for this build: what a connected
// client reads from the service, and the registration of its state callback.
package com.github.shadowsocks.aidl

interface IShadowsocksService {
    /** The ordinal of the service's BaseService.State. */
    val state: Int

    fun registerCallback(cb: IShadowsocksServiceCallback)
    fun unregisterCallback(cb: IShadowsocksServiceCallback)

    /** Stops traffic updates to [cb]; the stand-in service moves no traffic and sends none. */
    fun stopListening(cb: IShadowsocksServiceCallback)
}
