package app.data

import android.os.Bundle
import app.heart.JobHolder
import app.heart.SendHeartTask
import app.heart.StopHeartTask
import app.ui2.AppContext
import app.ui2.PingTask
import com.google.firebase.analytics.ktx.logEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import com.github.shadowsocks.aidl.IShadowsocksService
import com.github.shadowsocks.aidl.ShadowsocksConnection
import com.github.shadowsocks.aidl.TrafficStats
import com.github.shadowsocks.bg.BaseService

// VPNサービスからのイベントを受け取り、AiVpn2のリスナーに状態を伝える
class AiVpnCallback : ShadowsocksConnection.Callback {

    override fun trafficPersisted(profileId: Long) {}

    override fun onServiceDisconnected() {
        AiVpn2.connectionState = BaseService.State.Idle
        AiVpn2.stateListeners.forEach {
            it(AiVpn2.connectionState)
        }
    }

    // 接続を一度破棄してから、もう一度バインドし直す
    override fun onBinderDied() {
        AiVpn2.vpnBridge.disconnect(AppContext.context)

        // Reconnect only after every field is reset, so the new binding never reuses the dead
        // binder.
        AiVpn2.vpnBridge.connect(AppContext.context, AiVpn2.vpnController!!)
    }

    override fun stateChanged(state: BaseService.State, profileName: String?, msg: String?) {
        if (state == BaseService.State.Connected) {
            val bundle = Bundle()
            bundle.putString("result", AiVpn2.account?.ip ?: "")
            Analytics.analytics.logEvent("connect_2", bundle)

            val ip = AiVpn2.account?.ip ?: ""
            JobHolder.started = false
            JobHolder.job = AppContext.scope.launch(block = SendHeartTask(ip))

            Analytics.analytics.setUserProperty(
                "connectCountry",
                AiVpn2.account?.country ?: "null"
            )
            Analytics.analytics.setUserProperty(
                "connectIP",
                AiVpn2.account?.ip ?: "null"
            )
            // 接続後に疎通できたかを確認して記録する
            AppContext.scope.launch {
                flow(PingTask(1, 2, "www.google.com"))
                    .collect(object: FlowCollector<Int> {
                        override suspend fun emit(value: Int) {
                            // Only a positive ping result is logged.
                            if (value > 0) {
                                Analytics.analytics.logEvent("connect_goog") {
                                    param("result", AiVpn2.account?.ip ?: "")
                                }
                            }
                        }
                    })
                }
        }
        else {
            if (state == BaseService.State.Stopped) {
                // Only Stopped clears the account and heartbeat; other non-connected states keep
                // the account but still reset the user properties.
                AiVpn2.account = null
                JobHolder.job?.cancel()
                AppContext.scope.launch(block = StopHeartTask(""))
            }

            Analytics.analytics.setUserProperty("connectCountry", "null")
            Analytics.analytics.setUserProperty("connectIP","null")
        }

        // The state is stored after the side effects above and before listeners run, so every
        // listener reads the new state.
        AiVpn2.connectionState = state

        // リスナーに状態の変化を伝える
        AiVpn2.stateListeners.forEach {
            it(AiVpn2.connectionState)
        }
    }

    override fun trafficUpdated(profileId: Long, stats: TrafficStats) {}

    override fun onServiceConnected(service: IShadowsocksService) {
        // サービスから現在の状態を読み取る
        val state = runCatching { BaseService.State.values()[service.state] }.getOrNull() ?: return
        AiVpn2.connectionState = state
        AiVpn2.stateListeners.forEach {
            it(AiVpn2.connectionState)
        }
    }
}
