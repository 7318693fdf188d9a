/*
 * Connects and disconnects a Shadowsocks VPN and holds the state the rest of the app reads.
 * connect returns early with 114 when there is no active network. Otherwise it runs the attempt on
 * AppContext.scope under a 10 second timeout: pingSS picks a server, Core.startService starts the
 * service, and connectionState is polled until it reads Connected. Nothing in this object assigns
 * connectionState, so connect can only return 113 if other code updates it.
 */
package app.data

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import app.ui2.AppContext
import com.ai.translator.free.R
import com.ai.translator.free.data.model.SSAccount
import com.github.shadowsocks.Core
import com.github.shadowsocks.aidl.ShadowsocksConnection
import com.github.shadowsocks.bg.BaseService
import com.google.firebase.analytics.ktx.logEvent
import kotlin.coroutines.resume
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

object AiVpn {
    var connectionCallback: ShadowsocksConnection.Callback? = null
    @JvmField
    var account: SSAccount? = null
    val connection = ShadowsocksConnection(false)
    /**
     * Starts at Idle. It is read by connect's polling loop and by isConnected.
     */
    var connectionState: BaseService.State = BaseService.State.Idle
    var stateListeners = ArrayList<(BaseService.State) -> Unit>()

    // Result codes: 113 connected, 114 no network, 118 no result before the timeout
    // (and from pingSS: 116 no server answered, 119 no servers)
    suspend fun connect(source: String): Int {
        if (AppContext.context.getSystemService(ConnectivityManager::class.java).activeNetwork == null) {
            val bundle = Bundle()
            bundle.putString("source", source)
            Analytics.analytics.logEvent("connect_noNet", bundle)
            return 114
        }
        val bundle = Bundle()
        bundle.putString("source", source)
        Analytics.analytics.logEvent("connect", bundle)
        return suspendCancellableCoroutine { cont ->
            AppContext.scope.launch {
                // Starts at 118 so a timeout leaves that code. For example, if the ping succeeds
                // but the state never reaches Connected within 10000 ms, the result is 118, logged
                // as connect_0 with result "4".
                var code = 118
                // The block only finishes when both child jobs finish. A connection made at 500 ms
                // is therefore still reported after about 2000 ms.
                withTimeoutOrNull(10000L) {
                    // Keeps the attempt running for at least two seconds
                    launch { delay(2000L) }
                    launch {
                        code = suspendCancellableCoroutine<Int> { connectCont ->
                            AppContext.scope.launch {
                                // A server is picked by ping and selected as the profile before
                                // the service starts; without one (116, 119) that code is the result.
                                val pingResult = Channel<Int>(1)
                                pingSS(pingResult)
                                val pingCode = pingResult.receive()
                                if (pingCode != 113) {
                                    // The isActive check stops a resume after the timeout has
                                    // already cancelled connectCont.
                                    if (connectCont.isActive) connectCont.resume(pingCode)
                                    return@launch
                                }
                                Core.startService()
                                // Waits until the service reports the connection or the attempt is cancelled
                                while (connectCont.isActive && connectionState != BaseService.State.Connected) {
                                    delay(100L)
                                }
                                if (connectCont.isActive) connectCont.resume(113)
                            }
                        }
                    }
                }
                if (code == 113) {
                    Analytics.analytics.logEvent("connect_1") {
                        param("source", account?.countryCode ?: "")
                        param("result", account?.ip ?: "")
                    }
                } else {
                    // Code 114 never reaches this mapping because connect returns before it. Codes
                    // 118 and any other unknown codes map to "4".
                    val result = when (code) {
                        115 -> "1"
                        119 -> "2"
                        116 -> "3"
                        else -> "4"
                    }
                    Analytics.analytics.logEvent("connect_0") {
                        param("result", result)
                    }
                }
                // The outer continuation is resumed once, after the analytics event is logged.
                cont.resume(code)
            }
        }
    }

    fun sendCloseBroadcast() {
        // setPackage limits the broadcast to this app's own package.
        Core.app.sendBroadcast(
            Intent("com.github.shadowsocks.CLOSE").setPackage(Core.app.packageName)
        )
    }

    // Stops the VPN through the service, as sendCloseBroadcast does.
    fun disconnect(context: Context) = sendCloseBroadcast()

    fun getCountryName(): String = account?.country ?: "Fastest Server"

    fun getCountryFlag(): Int {
        // Lowercasing lets "US" match "us". A null account or an unlisted code gets the fastest
        // drawable.
        return when (account?.countryCode?.lowercase()) {
            "us" -> R.drawable.america
            "uk" -> R.drawable.england
            "au" -> R.drawable.australia
            "ge" -> R.drawable.germany
            "fr" -> R.drawable.france
            else -> R.drawable.fastest
        }
    }

    fun isConnected(): Boolean = connectionState == BaseService.State.Connected
}
