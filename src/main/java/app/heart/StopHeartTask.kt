package app.heart

import kotlinx.coroutines.CoroutineScope

/**
 * Ends the heartbeat after the VPN stopped (its job is already cancelled): the heartbeat counts as
 * not started. [ip] is the server it went to (empty once the account is cleared).
 */
class StopHeartTask(private val ip: String) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        JobHolder.started = false
    }
}
