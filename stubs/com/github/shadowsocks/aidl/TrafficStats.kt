// Stand-in of shadowsocks-android core's TrafficStats for this build. The stand-in service moves
// no traffic, so it reports none; the type is what ShadowsocksConnection.Callback names.
package com.github.shadowsocks.aidl

class TrafficStats
