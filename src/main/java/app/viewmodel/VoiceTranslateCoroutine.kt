/*
 * Runs a voice translation alongside a 500 ms minimum delay and a wait for the translate ad, all
 * as children of one 11 s timeout, then publishes the shared result code to translateResult. The
 * three children run concurrently, and the code is published only after all of them finish or the
 * timeout cancels them, so a result is never shown sooner than 500 ms.
 */
package app.viewmodel

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.ads.AdManager
import app.data.AiTranslator
import app.data.Analytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

internal suspend fun startVoiceTranslate(
    viewModel: MainViewModel,
    resultRef: Ref.IntRef,
    text: String,
    startTime: Long,
) {
    // The block returns 1 only after all three children complete, so timeout is null exactly when
    // the 11 s deadline cancelled them.
    val timeout = withTimeoutOrNull(11_000) {
        launch { voiceDelay() }
        launch { voiceInterstitialWait() }
        launch { voiceTranslate(text, resultRef, startTime) }
        1
    }
    if (timeout == null) {
        val fail = Bundle().apply { putString("result", "timeout") }
        Analytics.analytics.logEvent("voice_translate_fail", fail)
    }
    // Published in both cases; after a timeout, resultRef holds whatever it held before
    // voiceTranslate could set it.
    viewModel.translateResult.value = resultRef.element
}

/** Runs startVoiceTranslate in the view model's scope. */
fun MainViewModel.launchVoiceTranslate(resultRef: Ref.IntRef, text: String, startTime: Long) =
    viewModelScope.launch { startVoiceTranslate(this@launchVoiceTranslate, resultRef, text, startTime) }

private suspend fun voiceDelay() {
    delay(500)
}

private suspend fun voiceInterstitialWait() {
    // A null or already finished ad job adds no wait.
    AdManager.loadTranslateAd()?.takeIf { it.isActive }?.join()
}

private suspend fun voiceTranslate(
    text: String,
    resultRef: Ref.IntRef,
    startTime: Long,
) {
    try {
        val res = AiTranslator.translate(listOf(text), 274, true)
        if (res.isNullOrEmpty()) {
            val fail = Bundle().apply { putString("result", "timeout") }
            Analytics.analytics.logEvent("voice_translate_fail", fail)
        } else {
            // Elapsed time is in whole seconds, truncated: 3,700 ms gives 3.
            val params: ParametersBuilder.() -> Unit = {
                param("second", (System.currentTimeMillis() - startTime) / 1000)
                param("source", res[0]?.translatorType.orEmpty())
            }
            Analytics.analytics.logEvent(
                "voice_translate_success",
                ParametersBuilder().apply(params).bundle
            )
        }
        // 113 when a translation came back, 117 when none did
        resultRef.element = if (res.isNullOrEmpty()) 117 else 113
    } catch (e: CancellationException) {
        // The 11 s timeout: startVoiceTranslate logs it, and resultRef keeps 118.
        throw e
    } catch (e: Throwable) {
        e.printStackTrace()
        // A null message is logged as the string "null".
        val fail = Bundle().apply { putString("result", e.message.toString()) }
        Analytics.analytics.logEvent("voice_translate_fail", fail)
        resultRef.element = 120
    }
}
