/*
 * Polls the WebView every 200 ms by reading a page element's value through JavaScript into a
 * shared reference. Once that value is non-empty and is neither "..." nor "null", it caches the
 * value under the activity's input text, clears the WebView, and finishes the activity.
 */
package app.ui

import app.data.AiTranslator
import com.ai.translator.free.activity.WebViewTranslateActivity
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

/**
 * WebViewFindResultTask - 循环轮询查找翻译结果
 */
class WebViewFindResultTask(private val activity: WebViewTranslateActivity) {

    suspend fun execute() {
        // This starts empty and is handed to JsStringCallback below; each loop pass reads its
        // element again.
        val refResult = Ref.ObjectRef<String>()

        // The only exit is a usable result, so the loop runs until one arrives or the coroutine is
        // cancelled during the delay.
        while (true) {
            if (!refResult.element.isNullOrEmpty() && "..." != refResult.element && "null" != refResult.element) {
                // 缓存结果
                val cacheKey = activity.inputText
                AiTranslator.translationCache[cacheKey] = refResult.element
                // 清空WebView并完成activity
                activity.binding.webView.loadUrl("")
                activity.finish()
                return
            }
            // 轮询查找结果
            activity.binding.webView.evaluateJavascript(
                "javascript:document.getElementById('tta_output_ta').value",
                JsStringCallback(refResult)
            )
            delay(200)
        }
    }
}
