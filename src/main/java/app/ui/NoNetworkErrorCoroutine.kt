/*
 * After 100 ms, opens the translate error page through errorPageLauncher with isFromText set. This
 * happens only if the chat screen is still resumed after the delay. launchNoNetworkError runs this
 * in the lifecycle scope, so it is cancelled along with the activity.
 */
package app.ui

import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.ai.translator.free.activity.MainActivity
import com.ai.translator.free.activity.TranslateErrorActivity
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun MainActivity.noNetworkErrorCoroutine() = coroutineScope {

    delay(100)

    if (lifecycle.currentState >= Lifecycle.State.RESUMED) {
        val intent = Intent(this@noNetworkErrorCoroutine, TranslateErrorActivity::class.java).apply {
            putExtra("isFromText", true)
        }
        errorPageLauncher.launch(intent)
    }
}

/** Runs noNetworkErrorCoroutine in the activity's lifecycle scope. */
fun MainActivity.launchNoNetworkError() = lifecycleScope.launch { noNetworkErrorCoroutine() }
