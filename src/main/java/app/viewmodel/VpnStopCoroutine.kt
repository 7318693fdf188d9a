package app.viewmodel

import app.data.AiVpn
import kotlinx.coroutines.CoroutineScope

/**
 * Stops the VPN through the service (the text screen's disconnect).
 */
suspend fun mainStopVpnCoroutine() = AiVpn.sendCloseBroadcast()

/**
 * The VPN screen's disconnect, run in its view model's scope.
 */
class VpnStopCoroutine : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = mainStopVpnCoroutine()
}
