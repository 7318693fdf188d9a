package vpn.core

import app.data.AppState

/**
 * Told when a connect attempt ends with the VPN connected (result 113): the VPN is no longer
 * starting. [release] is the same call under the name the VPN screen uses.
 */
object AppContextHolder {
    @JvmStatic
    fun notifyConnected() {
        AppState.isVpnStarting = false
    }

    @JvmStatic
    fun release() = notifyConnected()
}
