/*
 * Connects to the "home" VPN while waiting for the connect ad, both bounded by one 10 s timeout.
 * It then fires the connected notice on code 113 and publishes the code to vpnResult.
 */
package app.viewmodel

import app.ads.AdManager
import app.data.AiVpn
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import vpn.core.VpnConnectNotifier

internal suspend fun startVpnConnect(
    onBeforeConnect: () -> Unit,
    viewModel: MainViewModel,
) {
    onBeforeConnect()
    val resultRef = Ref.IntRef()
    // Kept if the timeout cancels the connect before AiVpn.connect returns.
    resultRef.element = 118
    withTimeoutOrNull(10_000) {
        launch {
            vpnHomeConnect(resultRef)
        }
        launch {
            vpnInterstitialWait()
        }
    }
    // 113 means the connection succeeded
    if (resultRef.element == 113) {
        VpnConnectNotifier.notifyConnected()
    }
    viewModel.vpnResult.value = resultRef.element
}

private suspend fun vpnHomeConnect(resultRef: Ref.IntRef) {
    val homeStatus = AiVpn.connect("home")
    resultRef.element = homeStatus
}

private suspend fun vpnInterstitialWait() {
    AdManager.loadConnectSuccessAd()?.takeIf { it.isActive }?.join()
}
