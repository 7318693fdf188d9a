/*
 * Disconnects the VPN from the VPN screen. It shows the disconnecting tip and disables the button,
 * then runs a 2000 ms wait and the close broadcast concurrently. After both finish, it launches
 * VpnStopCoroutine in the view model's scope. That last coroutine therefore starts no sooner than
 * two seconds after execute is called.
 */
package app.ui

import androidx.lifecycle.viewModelScope
import app.data.AiVpn
import app.viewmodel.VpnStopCoroutine
import com.ai.translator.free.R
import com.ai.translator.free.activity.VpnActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * VpnStopTask - 断开VPN的三个任务
 */
class VpnStopTask(private val activity: VpnActivity) {

    suspend fun execute() {
        activity.binding.connectTip.setText(activity.getString(R.string.vpn_tip_disconnecting))
        activity.changeButtonEnable(false)

        // 执行并发的两个任务
        VpnStopLauncher().execute()

        // 第三个任务并发
        activity.viewModel.viewModelScope.launch(block = VpnStopCoroutine())
    }

    /**
     * VpnStopLauncher - 并发启动两个任务
     */
    class VpnStopLauncher {

        suspend fun execute() {
            // coroutineScope returns only after both children complete, and a failure in either
            // one cancels the other.
            coroutineScope {
                // The wait runs on the IO dispatcher, while the broadcast runs on the caller's
                // dispatcher.
                launch(Dispatchers.IO) {
                    VpnStopWaitTask().execute()
                }
                launch {
                    VpnStopServiceTask().execute()
                }
            }
        }
    }

    /**
     * VpnStopWaitTask - 等待2000ms
     */
    class VpnStopWaitTask {
        suspend fun execute() {
            delay(2000)
        }
    }

    /**
     * VpnStopServiceTask - 调用AiVpn.sendCloseBroadcast()
     */
    class VpnStopServiceTask {
        fun execute() {
            AiVpn.sendCloseBroadcast()
        }
    }
}
