/*
 * Robolectric tests for the text translation screen, MainActivity. setUp resets the shared
 * language pair, the history and the preferences. It also starts a local translate server on a
 * free port and puts its URL in the system property that ServiceProvider names. Translations
 * finish on other threads, so waitFor alternates advancing the main looper with real sleeps until
 * a condition holds. Results are read as the texts of the history list's visible rows. Error-page
 * cases capture the intent the screen started for a result, build that page from it, and hand its
 * result back to the text screen.
 */
package com.ai.translator.free

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Looper
import android.speech.RecognizerIntent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.data.AiTranslator
import app.data.LanguageCatalog
import app.net.ServiceProvider
import app.stub.TranslateServer
import app.ui2.Prefs
import com.ai.translator.free.activity.MainActivity
import com.ai.translator.free.activity.TranslateErrorActivity
import com.ai.translator.free.data.model.Language
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The text screen (MainActivity): typed text, common phrases and speech translated into the
 * history, the error page's retry, and the rules the translation rests on. English↔Spanish runs
 * offline through the ML Kit stand-in; the online path goes to the stand-in translate server.
 */
@RunWith(RobolectricTestRunner::class)
class TextTranslateJobsTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * first throws NoSuchElementException when no catalog entry has that exact name.
     */
    private fun language(name: String): Language = LanguageCatalog.languages.first { it.language == name }

    @Before
    fun setUp() {
        // The catalog and the history are one object per test class loader: start each test afresh.
        LanguageCatalog.currentFromLanguage = language("English")
        LanguageCatalog.currentToLanguage = language("Spanish")
        // The history is shared for the whole test class, so a row left from an earlier test would
        // break the single-row checks.
        AiTranslator.translatedHistory.clear()
        // commit() writes at once, so the cleared preferences are in place before the screen reads
        // them.
        Prefs.prefs.edit().clear().commit()
        // Port 0 lets the system pick a free port; the port returned by start goes into the base
        // URL, which ends in a slash.
        System.setProperty(ServiceProvider.BASE_URL_PROPERTY, "http://127.0.0.1:${TranslateServer.start(0)}/")
    }

    @After
    fun tearDown() {
        // Stopping the server and clearing the property means each test gets its own server and
        // URL.
        TranslateServer.stop()
        System.clearProperty(ServiceProvider.BASE_URL_PROPERTY)
    }

    private fun openTextScreen(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /** Lets the main looper run in step with real time until [done], as the translators answer from other threads. */
    private fun waitFor(what: String, done: () -> Boolean) {
        // A 30-second deadline for the translators to answer.
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            // Fails with the given description once the deadline has passed.
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            // idleFor runs main-thread tasks that come due on the looper clock, such as the 100 ms
            // wait before the error page.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // The real sleep gives background threads time, since the looper clock does not move
            // them.
            Thread.sleep(50)
        }
    }

    /** The rows a list shows on the screen (hidden ones left out), each as its texts. */
    private fun rows(list: RecyclerView): List<List<String>> {
        // Running pending tasks first lets adapter updates and layout reach the views before their
        // children are read.
        shadowOf(Looper.getMainLooper()).idle()
        // Only children laid out on screen are counted, not every adapter item, and views that are
        // not shown are dropped.
        return (0 until list.childCount).map { list.getChildAt(it) }.filter { it.isShown }.map { texts(it) }
    }

    /**
     * Walks the tree depth first, so the texts come out in layout order; EditText and Button are
     * TextViews, so their text counts too.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The history rows shown once a translation has finished: [from, source text, to, translation]. */
    private fun historyAfterTranslating(main: MainActivity): List<List<String>> {
        val history = main.findViewById<RecyclerView>(R.id.translate_rv)
        // The list must be both visible and non-empty, because the adapter can hold rows before
        // the list is shown.
        waitFor("a history row") { history.visibility == View.VISIBLE && history.adapter!!.itemCount > 0 }
        return rows(history)
    }

    private fun typeAndTranslate(main: MainActivity, text: String) {
        main.findViewById<EditText>(R.id.input).setText(text)
        main.findViewById<View>(R.id.translate_btn).performClick()
    }

    private fun setNetwork(on: Boolean) {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setDefaultNetworkActive(on)
        // Confirms that the shadow change took effect: with no active default network,
        // activeNetwork is null.
        assertEquals(on, connectivity.activeNetwork != null)
    }

    /** The error page the text screen opened for a result, after its 100 ms wait. */
    private fun openedErrorPage(main: MainActivity): Intent {
        // peek leaves the intent in place, so the next line can still take it.
        waitFor("the error page") { shadowOf(main).peekNextStartedActivityForResult() != null }
        val started = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(TranslateErrorActivity::class.java.name, started.component!!.className)
        // The default is the opposite of the expected value, so a missing extra fails the check.
        assertTrue(started.getBooleanExtra("isFromText", false))
        return started
    }

    // Jobs

    @Test
    fun typedTextIsTranslatedIntoTheHistory() {
        val main = openTextScreen()
        typeAndTranslate(main, "Hello world")

        // Each row reads source language, source text, target language, translation; exactly one
        // row is expected.
        assertEquals(listOf(listOf("English", "Hello world", "Spanish", "Hola Mundo")), historyAfterTranslating(main))
        // The translate button stays on screen for the next text, and the field is cleared for it.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.translate_btn).visibility)
        assertTrue(main.findViewById<View>(R.id.translate_btn).isEnabled)
        assertEquals("", main.findViewById<EditText>(R.id.input).text.toString())
    }

    @Test
    fun tappedPhraseIsAddedToTheHistoryInTheTargetLanguage() {
        val main = openTextScreen()
        val phrases = main.findViewById<RecyclerView>(R.id.common_translate_rv)
        val grid = rows(phrases)
        // The first cell of the phrase grid holds one text, the phrase in the source language.
        assertEquals(listOf("Hello"), grid[0])

        phrases.getChildAt(0).performClick()

        assertEquals(listOf(listOf("English", "Hello", "Spanish", "Hola")), historyAfterTranslating(main))
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    fun phrasesFollowAChineseDevice() {
        // The locale gives the bare "zh", which only the Chinese entries' ML code matches.
        val main = openTextScreen()
        val phrases = main.findViewById<RecyclerView>(R.id.common_translate_rv)
        assertEquals(listOf("你好"), rows(phrases)[0])

        phrases.getChildAt(0).performClick()

        // The row's source language comes from the device locale, not from the source language
        // chosen in setUp.
        assertEquals(listOf(listOf("Chinese Simplified", "你好", "Spanish", "Hola")), historyAfterTranslating(main))
    }

    @Test
    fun recognisedSpeechIsTranslatedIntoTheHistory() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val recognizer = ComponentName("com.example.speech", "com.example.speech.Recognizer")
        // Registers an activity that handles the speech-recognition action, so the screen finds a
        // recognizer to start.
        shadowOf(app.packageManager).addActivityIfNotPresent(recognizer)
        shadowOf(app.packageManager).addIntentFilterForActivity(recognizer,
            IntentFilter(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        val main = openTextScreen()

        main.findViewById<View>(R.id.voice_btn).performClick()
        // The screen asks for speech by starting an activity for a result.
        val asked = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.action)
        // The requested language is the code of the current source language, English.
        assertEquals("en", asked.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE))
        // Hands back the recognizer's list of results; the only entry is then translated.
        shadowOf(main).receiveResult(asked, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("Good morning")))

        assertEquals(listOf(listOf("English", "Good morning", "Spanish", "Buenos días")), historyAfterTranslating(main))
    }

    @Test
    fun retryOnTheErrorPageTranslatesAgain() {
        val main = openTextScreen()
        // The network is turned off before the tap, so the first attempt fails.
        setNetwork(false)
        typeAndTranslate(main, "Hello world")
        val errorPage = openedErrorPage(main)

        setNetwork(true)
        // Built from the captured intent, so the page sees the same extras the text screen sent.
        val page = Robolectric.buildActivity(TranslateErrorActivity::class.java, errorPage).setup().get()
        page.findViewById<View>(R.id.retry).performClick()
        assertTrue(page.isFinishing)
        // Passes the page's result code and data to the text screen, as the system would on
        // return.
        shadowOf(main).receiveResult(errorPage, shadowOf(page).resultCode, shadowOf(page).resultIntent)

        assertEquals(listOf(listOf("English", "Hello world", "Spanish", "Hola Mundo")), historyAfterTranslating(main))
    }

    // Rules

    @Test
    fun sameSourceAndTargetKeepTheText() {
        LanguageCatalog.currentFromLanguage = language("Spanish")
        val main = openTextScreen()
        typeAndTranslate(main, "Hello world")

        // With the source language equal to the target, the typed text is stored unchanged as its
        // own translation.
        assertEquals(listOf(listOf("Spanish", "Hello world", "Spanish", "Hello world")), historyAfterTranslating(main))
    }

    @Test
    fun emptyFieldTranslatesTheHelloText() {
        val main = openTextScreen()
        // Whitespace-only input is treated as empty, and the "Hello" text is translated in its
        // place.
        typeAndTranslate(main, "   ")

        assertEquals(listOf(listOf("English", "Hello", "Spanish", "Hola")), historyAfterTranslating(main))
    }

    @Test
    fun noNetworkShowsTheMessageAndTheErrorPage() {
        val main = openTextScreen()
        setNetwork(false)
        typeAndTranslate(main, "Hello world")

        openedErrorPage(main)
        assertEquals(main.getString(R.string.no_network_tips), ShadowToast.getTextOfLatestToast())
        // A failed attempt adds nothing to the history.
        assertTrue(AiTranslator.translatedHistory.isEmpty())
        // The controls are usable again, and the text is kept for a retry.
        assertTrue(main.findViewById<View>(R.id.translate_btn).isEnabled)
        assertEquals("Hello world", main.findViewById<EditText>(R.id.input).text.toString())
    }

    @Test
    fun pairWithoutOfflineModelIsTranslatedByTheOnlineService() {
        // Serbian (Latin) has no ML Kit model, so only the online service can translate it.
        LanguageCatalog.currentToLanguage = language("Serbian(Latin)")
        // The target is set before the screen is built, so the screen takes the new pair from the
        // catalog.
        val main = openTextScreen()
        typeAndTranslate(main, "Good morning")

        assertEquals(listOf(listOf("English", "Good morning", "Serbian(Latin)", "Dobro jutro")), historyAfterTranslating(main))
    }

    @Test
    fun autoDetectedSourceIsTranslated() {
        LanguageCatalog.currentFromLanguage = LanguageCatalog.autoDetectLanguage
        // The source is the catalog's auto-detect entry, so the source language comes from the
        // text itself.
        LanguageCatalog.currentToLanguage = language("English")
        val main = openTextScreen()
        typeAndTranslate(main, "Hola, ¿cómo estás?")

        val rows = historyAfterTranslating(main)
        assertEquals(1, rows.size)
        assertEquals("Hola, ¿cómo estás?", rows[0][1])
        assertEquals("English", rows[0][2])
        // Only the start is checked, and the failure message shows the actual translation.
        assertTrue(rows[0][3], rows[0][3].startsWith("Hello, how"))
    }
}
