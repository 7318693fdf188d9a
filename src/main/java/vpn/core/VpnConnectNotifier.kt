package vpn.core

import app.data.AppState

/**
 * Told when a connect attempt ends with the VPN connected (result 113): the VPN is no longer
 * starting.
 */
object VpnConnectNotifier {
    @JvmStatic
    fun notifyConnected() {
        AppState.isVpnStarting = false
    }
}
