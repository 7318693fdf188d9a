/*
 * Waits 100 ms and then, only if the OCR activity is still resumed, opens the error screen through
 * the activity's errorPageLauncher with isFromText set to false.
 */
package app.ui

import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.ai.translator.free.activity.OcrActivity
import com.ai.translator.free.activity.TranslateErrorActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * OcrErrorPageDelayTask - 等待100ms后启动TranslateErrorActivity
 */
class OcrErrorPageDelayTask(private val activity: OcrActivity) {

    suspend fun execute() {
        delay(100)
        // The check comes after the delay, so if the activity is paused during those 100 ms, the
        // launch is skipped.
        if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            val intent = Intent(activity, TranslateErrorActivity::class.java)
            intent.putExtra("isFromText", false)
            activity.errorPageLauncher.launch(intent, null)
        }
    }

    /** Runs execute() in the activity's lifecycle scope. */
    fun launch() = activity.lifecycleScope.launch { execute() }
}
