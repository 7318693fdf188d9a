/*
 * Connects through AiVpn, closes the current loading dialog, reports the outcome, and then
 * finishes the language-choosing activity with a result. Status 113 shows a dialog with the
 * connected text for two seconds, and any other status shows a toast, with a separate message for
 * 114. start runs this in the activity's lifecycle scope.
 */
package app.ui

import app.data.AiVpn
import androidx.lifecycle.lifecycleScope
import app.ui.dialog.LoadingDialog
import com.ai.translator.free.R
import com.ai.translator.free.activity.ChooseLanguageActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * ChooseLanguageConnectTask - VPN连接并显示对话框，然后关闭
 */
class ChooseLanguageConnectTask(private val activity: ChooseLanguageActivity) {

    suspend fun execute() {
        val status = AiVpn.connect("language")
        activity.dismissLoadingDialog()
        when (status) {
            // 113: connected
            113 -> {
                val connectedText = activity.getString(R.string.connected)
                val loadingDialog = LoadingDialog(connectedText, false)
                activity.loadingDialog = loadingDialog
                loadingDialog.show(activity.supportFragmentManager, "LoadingDialog")
                // finishWithResult waits for this delay, so the connected message stays on screen
                // for 2000 ms.
                delay(2000)
                activity.dismissLoadingDialog()
            }
            else -> {
                // 114: no network
                val msg = if (status == 114) {
                    activity.getString(R.string.no_network_tips)
                } else {
                    activity.getString(R.string.translate_failed)
                }
                msg.toast()
            }
        }
        // This runs for every status, so the screen closes whether or not the connection
        // succeeded.
        ChooseLanguageActivity.finishWithResult(activity)
    }

    fun start() = activity.lifecycleScope.launch { execute() }
}
