package app.heart

import kotlinx.coroutines.Job

/**
 * The heartbeat sent while the VPN is connected: its job, and whether a beat has gone out.
 */
object JobHolder {
    @JvmField
    var started = false

    @JvmField
    var job: Job? = null
}
