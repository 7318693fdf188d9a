package app.viewmodel

import app.ads.AdManager
import app.data.AiVpn2
import app.viewmodel.ConnectTimerViewModel as VpnViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import vpn.core.AppContextHolder

class VpnConnectTask(private val serverAddress: String, private val viewModel: VpnViewModel, private val connectRequested: () -> Unit) {
    suspend fun run() {
        // Invoked before the connection attempt starts.
        connectRequested()
        val progress = Ref.IntRef()
        progress.element = 118
        // The return value is ignored, so a timeout shows only as progress still holding 118.
        // Connect and both ad loads run concurrently and share the 14.5 second limit.
        withTimeoutOrNull(14500L) {
            VpnConnectLauncher.launch(this, progress, serverAddress)
        }
        if (progress.element == 113) {
            AppContextHolder.release()
        }
        // Publishes the connect result, or 118 if connect did not return in time.
        viewModel.progress.value = progress.element
    }

    object VpnConnectLauncher {
        fun launch(scope: CoroutineScope, ref: Ref.IntRef, serverAddress: String) {
            scope.launch {
                VpnStatusQueryTask.run(ref, serverAddress)
            }
            scope.launch {
                VpnJobCheckTask.run()
            }
            scope.launch {
                VpnDisconnectTask.run()
            }
        }
    }

    object VpnStatusQueryTask {
        suspend fun run(ref: Ref.IntRef, serverAddress: String) {
            ref.element = AiVpn2.connect(serverAddress)
        }
    }

    object VpnJobCheckTask {
        suspend fun run() {
            val adJob = AdManager.loadConnectSuccessAd()
            if (adJob != null && adJob.isActive) {
                adJob.join()
            }
        }
    }

    object VpnDisconnectTask {
        suspend fun run() {
            AdManager.loadVpnResultNativeAd()
        }
    }
}
