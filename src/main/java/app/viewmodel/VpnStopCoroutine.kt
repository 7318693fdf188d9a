package app.viewmodel

import app.data.AiVpn2
import kotlinx.coroutines.CoroutineScope

/**
 * Stops the VPN through the service (the text screen's disconnect).
 */
suspend fun mainStopVpnCoroutine() = AiVpn2.sendCloseBroadcast()

/**
 * The VPN screen's disconnect, run in its view model's scope.
 */
class VpnStopCoroutine : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = mainStopVpnCoroutine()
}
