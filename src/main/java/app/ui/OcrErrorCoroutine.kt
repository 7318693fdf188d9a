/*
 * After a 100 ms pause, opens the translate error screen for the OCR flow through the activity's
 * result launcher, but only if the activity is still resumed; launchOcrError starts this in the
 * lifecycle scope.
 */
package app.ui

import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.ai.translator.free.activity.OcrActivity
import com.ai.translator.free.activity.TranslateErrorActivity
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun OcrActivity.ocrErrorCoroutine() = coroutineScope {

    delay(100)

    // If the activity paused or stopped during the delay, nothing is launched and the error screen
    // is not shown.
    if (lifecycle.currentState >= Lifecycle.State.RESUMED) {
        val intent = Intent(this@ocrErrorCoroutine, TranslateErrorActivity::class.java).apply {
            putExtra("isFromText", false)
        }
        errorPageLauncher.launch(intent)
    }
}

/** Runs ocrErrorCoroutine() in the activity's lifecycle scope. */
fun OcrActivity.launchOcrError() = lifecycleScope.launch { ocrErrorCoroutine() }
