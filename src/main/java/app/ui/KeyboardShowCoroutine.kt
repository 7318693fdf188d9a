/*
 * After a 100 ms pause, swaps the main screen's OCR button for the translate button, divider and
 * VPN state, tip and switch views.
 */
package app.ui

import android.view.View
import com.ai.translator.free.activity.MainActivity
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

suspend fun MainActivity.keyboardShowCoroutine() = coroutineScope {

    // Cancelling the coroutine during this pause skips every visibility change below.
    delay(100)

    binding.ocrBtn.visibility = View.GONE
    binding.translateBtn.visibility = View.VISIBLE
    binding.divider.visibility = View.VISIBLE
    binding.vpnStateIv.visibility = View.VISIBLE
    binding.vpnTips.visibility = View.VISIBLE
    binding.vpnSwitch.visibility = View.VISIBLE
}
