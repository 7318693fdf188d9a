package app.ui

import android.view.View
import com.ai.translator.free.activity.MainActivity
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

suspend fun MainActivity.keyboardShowCoroutine() = coroutineScope {

    // There is no lifecycle check, and the views change after the wait, so this must run on the
    // main thread.
    delay(100)

    binding.promptBar.visibility = View.GONE
    binding.hintText.visibility = View.VISIBLE
    binding.dividerBottom.visibility = View.VISIBLE
    binding.micImage.visibility = View.VISIBLE
    binding.statusText.visibility = View.VISIBLE
    binding.cameraImage.visibility = View.VISIBLE
}
