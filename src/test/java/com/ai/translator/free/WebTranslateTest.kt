/*
 * Robolectric tests for WebViewTranslateActivity. open builds the screen with the from_text and
 * is_ocr extras, and the tests check the URL its WebView loads. Robolectric's WebView does not run
 * pages, so each test drives it by hand: pageLoaded calls the client's onPageFinished, and answer
 * replies to the last evaluateJavascript callback and then moves the clock 200 ms. A pending reply
 * makes the screen ask again. A real one is stored in AiTranslator.translationCache under the
 * source text, and the screen finishes.
 */
package com.ai.translator.free

import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import app.data.AiTranslator
import app.data.LanguageCatalog
import com.ai.translator.free.activity.WebViewTranslateActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView
import java.time.Duration

/**
 * The hidden web translation screen: loads the translator page, polls the result element, caches it.
 */
@RunWith(RobolectricTestRunner::class)
class WebTranslateTest {

    private fun language(name: String) = LanguageCatalog.languages.first { it.language == name }

    @Before
    fun chooseLanguages() {
        LanguageCatalog.currentFromLanguage = language("French")
        LanguageCatalog.currentToLanguage = language("Spanish")
        // The OCR source language differs from the text source, so the URL shows which one the
        // screen picked.
        LanguageCatalog.currentCorFromLanguage = language("Japanese")
    }

    private fun open(text: String, isOcr: Boolean): WebViewTranslateActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), WebViewTranslateActivity::class.java)
            .putExtra("from_text", text).putExtra("is_ocr", isOcr)
        return Robolectric.buildActivity(WebViewTranslateActivity::class.java, intent).setup().get()
    }

    private fun webView(activity: WebViewTranslateActivity): ShadowWebView =
        shadowOf(activity.findViewById<WebView>(R.id.web_view))

    /** The page has loaded: WebView tells the screen's client, and the main thread gets to the result task. */
    private fun pageLoaded(activity: WebViewTranslateActivity) {
        val view = activity.findViewById<WebView>(R.id.web_view)
        // The shadow does not load pages, so the page-finished callback is called here with the
        // URL last loaded.
        shadowOf(view).webViewClient.onPageFinished(view, view.url)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The page answers the script with [value] (a JSON string, as WebView hands it over); 200 ms pass. */
    private fun answer(web: ShadowWebView, value: String) {
        // Replies to the most recent evaluateJavascript call only; an earlier callback is no
        // longer reached.
        web.lastEvaluatedJavascriptCallback.onReceiveValue(value)
        // 200 ms is long enough for the screen's next poll to come due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    }

    @Test
    fun loadsTheTranslatorPageAndCachesTheResultItReads() {
        val activity = open("Good morning & all", false)
        val web = webView(activity)
        // Spaces and the ampersand in the text are percent-encoded, and the language codes come
        // from the French source and Spanish target.
        assertEquals("https://www.bing.com/translator?ref=TThis&text=Good%20morning%20%26%20all&from=fr&to=es",
            web.lastLoadedUrl)

        pageLoaded(activity)
        assertEquals("javascript:document.getElementById('tta_output_ta').value", web.lastEvaluatedJavascript)
        // The reply is JSON-quoted with spaces inside the quotes; the cached value is trimmed.
        answer(web, "\" Buenos días a todos \"")

        assertEquals("Buenos días a todos", AiTranslator.translationCache["Good morning & all"])
        assertTrue(activity.isFinishing)
    }

    @Test
    fun escapesInTheResultAreDecoded() {
        val activity = open("Say \"hi\"", false)
        val web = webView(activity)
        pageLoaded(activity)
        // The reply holds JSON escapes for quotes and a newline, which must come out as real
        // characters in the cache.
        answer(web, "\"Di \\\"hola\\\"\\notra vez\"")

        assertEquals("Di \"hola\"\notra vez", AiTranslator.translationCache["Say \"hi\""])
    }

    @Test
    fun ocrTextIsTranslatedFromTheOcrSourceLanguage() {
        val activity = open("こんにちは", true)
        // With is_ocr true, the from code comes from the OCR source language, Japanese, not from
        // French.
        assertEquals("https://www.bing.com/translator?ref=TThis&text=%E3%81%93%E3%82%93%E3%81%AB%E3%81%A1%E3%81%AF&from=ja&to=es",
            webView(activity).lastLoadedUrl)
    }

    @Test
    fun anEmptyOrPendingResultKeepsPolling() {
        val activity = open("Thank you", false)
        val web = webView(activity)
        pageLoaded(activity)

        // Both "..." and an empty string count as no result yet.
        for (pending in listOf("\"...\"", "\"\"")) {
            val asked = web.lastEvaluatedJavascriptCallback
            answer(web, pending)
            assertFalse(activity.isFinishing)
            assertNull(AiTranslator.translationCache["Thank you"])
            // A new callback shows that the screen evaluated the script again.
            assertNotSame(asked, web.lastEvaluatedJavascriptCallback)
        }
        // The first real reply is cached and ends the polling by finishing the screen.
        answer(web, "\"Gracias\"")
        assertEquals("Gracias", AiTranslator.translationCache["Thank you"])
        assertTrue(activity.isFinishing)
    }
}
