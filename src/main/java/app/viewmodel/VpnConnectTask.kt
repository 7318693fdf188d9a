/*
 * Connects to a VPN server while two ad loads run alongside, then posts an integer result code to
 * the view model. run seeds a shared IntRef with 118, and ServerConnectTask overwrites it with
 * AiVpn.connect's return. Only a final code of 113 triggers the connected notification.
 */
package app.viewmodel

import app.ads.AdManager
import app.data.AiVpn
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import vpn.core.VpnConnectNotifier

class VpnConnectTask(private val serverAddress: String, private val viewModel: VpnViewModel, private val connectRequested: () -> Unit) {
    suspend fun run() {
        // Called before any connect work starts.
        connectRequested()
        val result = Ref.IntRef()
        result.element = 118
        // The return value is ignored, so a timeout shows only as result still holding 118.
        // Connect and both ad loads run concurrently and share the 14.5 second limit.
        withTimeoutOrNull(14500L) {
            VpnConnectLauncher.launch(this, result, serverAddress)
        }
        if (result.element == 113) {
            VpnConnectNotifier.notifyConnected()
        }
        viewModel.connectResult.value = result.element
    }

    object VpnConnectLauncher {
        fun launch(scope: CoroutineScope, resultRef: Ref.IntRef, serverAddress: String) {
            scope.launch {
                ServerConnectTask.run(resultRef, serverAddress)
            }
            scope.launch {
                ConnectAdWaitTask.run()
            }
            scope.launch {
                ResultNativeAdTask.run()
            }
        }
    }

    object ServerConnectTask {
        suspend fun run(resultRef: Ref.IntRef, serverAddress: String) {
            // If the timeout cancels this before connect returns, the seed 118 is what run sees.
            resultRef.element = AiVpn.connect(serverAddress)
        }
    }

    object ConnectAdWaitTask {
        suspend fun run() {
            val adJob = AdManager.loadConnectSuccessAd()
            // Only an active job is joined, so a null or finished load does not hold the shared
            // timeout.
            if (adJob != null && adJob.isActive) {
                adJob.join()
            }
        }
    }

    object ResultNativeAdTask {
        suspend fun run() {
            AdManager.loadVpnResultNativeAd()
        }
    }
}
