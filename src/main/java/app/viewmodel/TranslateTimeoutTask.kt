/*
 * Runs one translation under an 11-second limit, beside a 500 ms minimum delay and a wait for the
 * translate ad, all launched as children of the timeout scope. The fetch child writes its outcome
 * code into a shared Ref.IntRef. Once every child finishes or the limit expires, the code is
 * published to the view model's translateResult. Failures and timeouts are logged as
 * home_translate_fail events, and successes as home_translate_success events.
 */
package app.viewmodel

import android.os.Bundle
import app.ads.AdManager
import app.data.AiTranslator
import app.data.Analytics
import androidx.lifecycle.viewModelScope
import app.util.CommonUtils
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.google.firebase.analytics.ktx.logEvent
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

class TranslateTimeoutTask(
    private val viewModel: MainViewModel,
    private val resultRef: Ref.IntRef,
    private val sourceText: String,
    private val startTime: Long
) {
    suspend fun run() {
        // withTimeoutOrNull returns invoke's 1 only after every child launched inside has
        // completed; if 11000 ms pass first, all children are cancelled and it returns null.
        val result = withTimeoutOrNull(11000L) {
            TimeoutChildren(sourceText, resultRef, startTime).invoke(this)
        }
        if (result == null) {
            val bundle = Bundle()
            bundle.putString("result", "timeout")
            Analytics.analytics.logEvent("home_translate_fail", bundle)
        }
        // This runs in both cases, so on a timeout it publishes whatever value resultRef held
        // before the fetch could write to it.
        viewModel.translateResult.value = resultRef.element
    }

    /** Runs this task in the view model's scope. */
    fun launch() = viewModel.viewModelScope.launch { run() }

    class TimeoutChildren(
        private val sourceText: String,
        private val resultRef: Ref.IntRef,
        private val startTime: Long
    ) {
        // The children run in the timeout scope, so the timeout waits for all of them.
        suspend fun invoke(scope: CoroutineScope): Int {
            scope.launch { TimeoutDelay().run() }
            scope.launch { AwaitAdJob().run() }
            scope.launch { TranslateFetch(sourceText, resultRef, startTime).run() }
            // This returns as soon as the children are launched; the non-null value only tells
            // run() that the block finished before the limit.
            return 1
        }

        class TimeoutDelay {
            suspend fun run() {
                // Keeps the timeout block open for at least 500 ms, even when the fetch and the ad
                // wait finish sooner.
                delay(500L)
            }
        }

        class AwaitAdJob {
            suspend fun run() {
                AdManager.loadTranslateAd()?.let { if (it.isActive) it.join() }
            }
        }

        class TranslateFetch(
            private val sourceText: String,
            private val resultRef: Ref.IntRef,
            private val startTime: Long
        ) {
            suspend fun run() {
                try {
                    val list = AiTranslator.translate(listOf(sourceText), 272, true)
                    if (list.isNullOrEmpty()) {
                        val bundle = Bundle()
                        bundle.putString("result", "timeout")
                        Analytics.analytics.logEvent("home_translate_fail", bundle)
                    } else {
                        // The success parameters pass startTime and the key "second" to
                        // CommonUtils.reportLong, and add the first item's translatorType as
                        // "source", or an empty string when that item or its type is null.
                        val paramsBuild: ParametersBuilder.() -> Unit = {
                            CommonUtils.reportLong(startTime, this, "second")
                            val translation = list[0]
                            param("source", translation?.translatorType ?: "")
                        }
                        Analytics.analytics.logEvent("home_translate_success") { paramsBuild() }
                    }
                    resultRef.element = if (list.isNullOrEmpty()) 117 else 113
                } catch (e: CancellationException) {
                    // The 11 s timeout: run() logs it, and resultRef keeps 118.
                    throw e
                } catch (e: Throwable) {
                    // Any other error logs its message, which becomes the string "null" when
                    // absent, and sets the code to 120.
                    e.printStackTrace()
                    val bundle = Bundle()
                    bundle.putString("result", e.message.toString())
                    Analytics.analytics.logEvent("home_translate_fail", bundle)
                    resultRef.element = 120
                }
            }
        }
    }
}
