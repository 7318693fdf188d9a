/*
 * Receives the VPN service connection's events, stores the resulting state in
 * AiVpn.connectionState and then passes it to each listener in AiVpn.stateListeners. When the
 * state becomes Connected, it logs analytics, starts the heartbeat job in the app scope, records
 * the account's country and IP as user properties and launches a reachability ping. Any other
 * state clears those properties, and Stopped also clears the account and cancels the heartbeat.
 * onBinderDied resets the connection's fields and reconnects with AiVpn.connectionCallback, which
 * must already be set. Traffic callbacks are ignored.
 */
package app.data

import android.os.Bundle
import android.os.RemoteException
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
import com.github.shadowsocks.bg.BaseService.State

// VPNサービスからのイベントを受け取り、AiVpnのリスナーに状態を伝える
class AiVpnCallback : ShadowsocksConnection.Callback {

    override fun trafficPersisted(profileId: Long) {}

    /**
     * Reports Idle whatever the previous state was, so listeners never keep showing a connected
     * state after the service goes away.
     */
    override fun onServiceDisconnected() {
        AiVpn.connectionState = State.Idle
        AiVpn.stateListeners.forEach {
            it(AiVpn.connectionState)
        }
    }

    // 接続を一度破棄してから、もう一度バインドし直す
    override fun onBinderDied() {
        val connection = AiVpn.connection
        val context = AppContext.context
        val service = connection.service
        // Unregisters only when a service is present and a callback was registered. A
        // RemoteException from the dead binder is swallowed so the reset still completes.
        if (service != null && connection.callbackRegistered) {
            try {
                service.unregisterCallback(connection.serviceCallback)
            } catch (e: RemoteException) {
            }
        }
        connection.callbackRegistered = false
        // Unbinds only if bound. An IllegalArgumentException for a connection the context no
        // longer knows is swallowed.
        if (connection.bound) {
            try {
                context.unbindService(connection)
            } catch (e: IllegalArgumentException) {
            }
        }
        connection.bound = false
        connection.callback = null
        try {
            connection.service?.stopListening(connection.serviceCallback)
        } catch (e: RemoteException) {
        }
        connection.service = null
        connection.binder = null

        // Binds again with the stored callback. The !! throws if AiVpn.connectionCallback was
        // never set.
        AiVpn.connection.connect(AppContext.context, AiVpn.connectionCallback!!)
    }

    override fun stateChanged(state: State, reason: String?, error: String?) {
        if (state == State.Connected) {
            val bundle = Bundle()
            bundle.putString("result", AiVpn.account?.ip ?: "")
            Analytics.analytics.logEvent("connect_2", bundle)

            val ip = AiVpn.account?.ip ?: ""
            // Reset before the new job starts, so it turns true only after the new heartbeat's
            // ping emits.
            JobHolder.started = false
            JobHolder.job = AppContext.scope.launch(block = SendHeartTask(ip))

            Analytics.analytics.setUserProperty(
                "connectCountry",
                AiVpn.account?.country ?: "null"
            )
            Analytics.analytics.setUserProperty(
                "connectIP",
                AiVpn.account?.ip ?: "null"
            )
            // 接続後に疎通できたかを確認して記録する
            AppContext.scope.launch {
                flow(PingTask(1, 2, "www.google.com"))
                    .collect(object: FlowCollector<Int> {
                        override suspend fun emit(value: Int) {
                            if (value > 0) {
                                Analytics.analytics.logEvent("connect_goog") {
                                    param("result", AiVpn.account?.ip ?: "")
                                }
                            }
                        }
                    })
                }
        }
        else {
            // Only Stopped clears the account and heartbeat. Other non-connected states only clear
            // the user properties.
            if (state == State.Stopped) {
                AiVpn.account = null
                JobHolder.job?.cancel()
                AppContext.scope.launch(block = StopHeartTask(""))
            }

            Analytics.analytics.setUserProperty("connectCountry", "null")
            Analytics.analytics.setUserProperty("connectIP","null")
        }

        // Stored after the side effects above, so listeners read the new state.
        AiVpn.connectionState = state

        // リスナーに状態の変化を伝える
        AiVpn.stateListeners.forEach {
            it(AiVpn.connectionState)
        }
    }

    override fun trafficUpdated(profileId: Long, stats: TrafficStats) {}

    override fun onServiceConnected(service: IShadowsocksService) {
        // サービスから現在の状態を読み取る
        val state = runCatching { State.values()[service.state] }.getOrNull() ?: return
        AiVpn.connectionState = state
        AiVpn.stateListeners.forEach {
            it(AiVpn.connectionState)
        }
    }
}
