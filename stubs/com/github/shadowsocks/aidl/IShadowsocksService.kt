// Stand-in of shadowsocks-android core's IShadowsocksService for this build: what a connected
// client reads from the service.
package com.github.shadowsocks.aidl

interface IShadowsocksService {
    /** The ordinal of the service's BaseService.State. */
    val state: Int
}
