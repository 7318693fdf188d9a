// Stand-in of shadowsocks-android core's BaseService for this build: the service states, in the
// library's order (their ordinals are what the service reports).
package com.github.shadowsocks.bg

object BaseService {
    enum class State {
        Idle,
        Connecting,
        Connected,
        Stopping,
        Stopped,
    }
}
