/*
 * Shows the VPN guide dialog on the index screen 100 ms after launchVpnDialog starts it. The
 * dialog appears only if the activity is resumed, AiVpn reports no connection and
 * ReferrerClientHolder.showVpnDialog is true. Its positive button asks for VPN permission: when
 * VpnService.prepare returns an intent, the user must grant it through vpnLauncher; otherwise
 * VpnActivity starts with autoConnect set. The dialog is stored on the activity, and
 * vpnGuideShowing is set before it is shown.
 */
package app.ui

import android.net.VpnService
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.data.AiVpn
import app.referrer.ReferrerClientHolder
import app.ui.dialog.VpnGuideDialog
import com.ai.translator.free.activity.IndexActivity
import com.ai.translator.free.activity.VpnActivity
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun IndexActivity.launchVpnDialog() = lifecycleScope.launch { vpnGuideCoroutine() }

/**
 * 延迟后，在界面处于前台且 VPN 未连接时显示 VPN 引导弹窗
 */
suspend fun IndexActivity.vpnGuideCoroutine() = coroutineScope {

    delay(100L)

    if (lifecycle.currentState >= Lifecycle.State.RESUMED) {
        val isConnect = AiVpn.isConnected()
        if (!isConnect) {
            // 检查是否已绑定 Referrer Client
            if (ReferrerClientHolder.showVpnDialog) {
                val guideDialog = VpnGuideDialog()
                guideDialog.onPositiveClick = {
                    // 申请VPN权限
                    val intent = VpnService.prepare(this@vpnGuideCoroutine)
                    if (intent != null) {
                        // 需要用户授权
                        vpnLauncher.launch(intent)
                    } else {
                        // 已有权限，直接启动VPN
                        VpnActivity.start(this@vpnGuideCoroutine, autoConnect = true)
                    }
                }
                guideDialog.onNegativeClick = {
                }
                vpnGuideShowing = true
                this@vpnGuideCoroutine.guideDialog = guideDialog
                try {
                    // Any Throwable from show is caught and ignored, so this coroutine always ends
                    // normally.
                    this@vpnGuideCoroutine.guideDialog?.show(this@vpnGuideCoroutine.supportFragmentManager, "VpnGuide")
                } catch (_: Throwable) {}
            }
        }


    }
}
