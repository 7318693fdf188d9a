/*
 * Replaces the text of each ML Kit OCR block with its translation from AiTranslator.translate,
 * keeping the block's box, corner points, language and lines. start launches the work on
 * AppContext.scope, and the caller waits on the given continuation, which gets the rebuilt Text or
 * null. Each outcome is logged to Analytics as success or failure.
 */
package app.data

import app.ui2.AppContext
import app.util.secondsSince
import com.google.firebase.analytics.ktx.logEvent
import com.google.mlkit.vision.text.Text
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.resume

class OcrTranslateJob(
    private val ocrResult: Text,
    private val continuation: CancellableContinuation<Text?>,
    private val startTime: Long
) {

    fun start() {
        AppContext.scope.launch {
            OcrTranslateResultJob(
                ocrResult, continuation, startTime
            ).run()
        }
    }


    class OcrTranslateResultJob(
        private val ocrResult: Text,
        private val continuation: CancellableContinuation<Text?>,
        private val startTime: Long
    ) {

        suspend fun run() {

            // Slots line up by index with the OCR blocks. A slot the translation never reaches
            // stays null and is dropped by filterNotNull at the end.
            val result = arrayOfNulls<Text.TextBlock>(ocrResult.textBlocks.size)
            val translatorTypes = hashSetOf<String>()

            var success = false

            coroutineScope {
                try {

                    AiTranslator.translate(
                        ocrResult.textBlocks.map { it.text }, 273, false
                    )?.withIndex()?.forEach {
                        // Set on the first returned item, so a null or empty translation list
                        // leaves success false and takes the failure branch.
                        success = true

                        it.value?.run {
                            translatorTypes.add(translatorType)
                        }

                        // A null item still yields a block, with empty text. The !! on bounding
                        // box or corner points throws when ML Kit left them null, and that lands
                        // in the catch below.
                        result[it.index] = Text.TextBlock(
                            it.value?.text ?: "",
                            ocrResult.textBlocks[it.index].boundingBox!!,
                            ocrResult.textBlocks[it.index].cornerPoints!!.toList(),
                            ocrResult.textBlocks[it.index].recognizedLanguage,
                            ocrResult.textBlocks[it.index].lines
                        )
                    }
                } catch (e: Throwable) {
                    Analytics.analytics.logEvent("ocr_translate_fail") {
                        param("second", e.message.toString())
                    }
                    e.printStackTrace()
                    // After this resume isActive is false, so the check below does not resume a
                    // second time.
                    continuation.resume(null)
                }
            }

            // Also skips delivery when the caller's continuation was already cancelled.
            if (continuation.isActive) {
                if (success) {
                    Analytics.analytics.logEvent("ocr_translate_success") {
                        param("second", secondsSince(startTime).toString())
                        // Joins the translator types with a bar, so types A and B give A|B, in
                        // HashSet order.
                        val sb = StringBuilder()
                        translatorTypes.forEach {
                            if (sb.isNotEmpty()) {
                                sb.append("|")
                            }
                            sb.append(it)
                        }
                        param("source", sb.toString())
                    }

                    continuation.resume(
                        Text(
                            ocrResult.text, result.filterNotNull()
                        )
                    )
                } else {
                    Analytics.analytics.logEvent("ocr_translate_fail") {
                        param("second", "translate result null")
                    }
                    continuation.resume(null)
                }
            }
        }
    }
}
