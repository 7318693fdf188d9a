/*
 * Counts the close button of VpnGuideDialog down from 3 to 0 and keeps it disabled until the count
 * ends. launchCloseAnim runs the countdown in the dialog's lifecycleScope. If that scope is
 * cancelled mid-count, the button stays disabled.
 */
package app.ui.dialog

import androidx.lifecycle.lifecycleScope
import app.binding.ButtonRowBinding
import com.ai.translator.free.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Locale

fun VpnGuideDialog.launchCloseAnim() = lifecycleScope.launch { CloseAnimCountdown(this@launchCloseAnim).startCloseAnim() }

/**
 * 3 秒倒计时，期间禁用按钮。
 */
class CloseAnimCountdown(private val dialog: VpnGuideDialog) {

    private var secondsLeft = 3

    private val buttonRow get() = dialog.binding as ButtonRowBinding

    suspend fun startCloseAnim() {
        buttonRow.close.text = getRefuseText(3)
        buttonRow.close.isEnabled = false
        secondsLeft = 3
        while (true) {
            delay(1000)
            secondsLeft--
            buttonRow.close.text = getRefuseText(secondsLeft)
            // The label shows 2, then 1, then the plain refuse text at 0 before the loop exits and
            // the button is enabled.
            if (secondsLeft <= 0) break
        }
        buttonRow.close.isEnabled = true
    }

    private fun getRefuseText(time: Int): String {
        return if (time == 0) {
            dialog.getString(R.string.refuse)
        } else {
            String.format(
                Locale.US,
                "%s (%d)",
                dialog.getString(R.string.refuse), time
            )
        }
    }
}
