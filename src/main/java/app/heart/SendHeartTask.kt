package app.heart

import app.ui2.pingInCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * The heartbeat: while connected, pings the connected server [ip] every [INTERVAL] ms until the
 * job is cancelled.
 */
class SendHeartTask(private val ip: String) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            pingInCoroutine(ip).collect {
                JobHolder.started = true
            }
            delay(INTERVAL)
        }
    }

    companion object {
        const val INTERVAL = 30_000L
    }
}
