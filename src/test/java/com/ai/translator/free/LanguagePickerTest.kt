/*
 * Tests ChooseLanguageActivity, opened with a chooseType of 81 (source list with the auto-detect
 * row), 82 (target list) or 83 (OCR source list). LanguageCatalog's current choices and the
 * preferences are reset to the defaults before each test, since the catalog is shared across
 * tests. Rows are reached by scrolling and laying out the RecyclerView at a fixed size, then
 * clicked. Saved picks are checked by loading a fresh copy of LanguageCatalog in its own class
 * loader, whose static state is built from the preferences as on a restart.
 */
package com.ai.translator.free

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.data.LanguageCatalog
import app.ui2.AppContext
import app.ui2.Prefs
import com.ai.translator.free.activity.ChooseLanguageActivity
import com.ai.translator.free.activity.MainActivity
import com.ai.translator.free.data.model.Language
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The language picker (ChooseLanguageActivity): lists, scroll to the current choice, saved picks.
 */
@RunWith(RobolectricTestRunner::class)
class LanguagePickerTest {

    /**
     * Throws if no catalog entry has that display name, failing the test.
     */
    private fun language(name: String) = LanguageCatalog.languages.first { it.language == name }

    @Before
    fun resetChoices() {
        // LanguageCatalog is one object per test class loader: start every test from the defaults.
        LanguageCatalog.currentFromLanguage = LanguageCatalog.autoDetectLanguage
        LanguageCatalog.currentToLanguage = LanguageCatalog.englishLanguage
        LanguageCatalog.currentCorFromLanguage = LanguageCatalog.englishLanguage
        // commit writes at once, so a test that reads a key back sees null unless the picker
        // itself saved it.
        Prefs.prefs.edit().clear().commit()
    }

    private fun openPicker(chooseType: Int): ChooseLanguageActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), ChooseLanguageActivity::class.java)
            .putExtra("chooseType", chooseType).putExtra("from", "home")
        val picker = Robolectric.buildActivity(ChooseLanguageActivity::class.java, intent).setup().get()
        // The short idle lets the picker's posted work run, including the scroll to the current
        // choice that one test checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return picker
    }

    private fun languageList(picker: Activity): RecyclerView = picker.findViewById(R.id.language_rv)

    /** The row showing [position] of the picker's list, after scrolling to it as a user would. */
    private fun row(picker: Activity, position: Int): View {
        val list = languageList(picker)
        list.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        // Robolectric gives the list no size by itself; measuring and laying out at 480 by 800
        // makes it bind the rows around the scrolled position, so the view holder exists, and the
        // double bang fails the test if it does not.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Reads a choice back as a restarted app does: a new LanguageCatalog class initialised from the preferences. */
    private fun newCatalogRead(field: String): Any? {
        val name = LanguageCatalog::class.java.name
        val parent = LanguageCatalog::class.java.classLoader!!
        // The class bytes are read from the parent loader's resources so that the same class can
        // be defined a second time.
        val bytes = parent.getResourceAsStream(name.replace('.', '/') + ".class")!!.readBytes()
        // Only LanguageCatalog is defined here; every other class, Language included, comes from
        // the parent, so the returned value can be compared with the test's own objects.
        val loader = object : ClassLoader(parent) {
            override fun loadClass(className: String, resolve: Boolean): Class<*> =
                if (className == name) findLoadedClass(className) ?: defineClass(className, bytes, 0, bytes.size)
                else super.loadClass(className, resolve)
        }
        val catalog = loader.loadClass(name)
        assertTrue(catalog !== LanguageCatalog::class.java)
        // Reading the static field initialises the new class, which loads the saved choice.
        return catalog.getField(field).get(null)
    }

    /**
     * From the text screen's target button through the picker and back: the pick must finish the
     * picker with RESULT_OK, update the catalog, show on the text screen and survive a restart.
     */
    @Test
    fun targetPickedFromTheTextScreenIsSavedShownAndRestored() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<TextView>(R.id.to_language).performClick()
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals(ChooseLanguageActivity::class.java.name, request.intent.component!!.className)

        val picker = Robolectric.buildActivity(ChooseLanguageActivity::class.java, request.intent).setup().get()
        // The target list has no auto-detect row.
        assertEquals(View.GONE, picker.findViewById<View>(R.id.auto_container).visibility)
        val spanish = language("Spanish")
        row(picker, LanguageCatalog.languages.indexOf(spanish)).performClick()

        assertTrue(picker.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertEquals(spanish, LanguageCatalog.currentToLanguage)
        shadowOf(main).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Spanish", main.findViewById<TextView>(R.id.to_language).text.toString())
        assertEquals(spanish, newCatalogRead("currentToLanguage"))
    }

    /**
     * With French as source the auto row shows but its chosen mark does not; clicking it selects
     * auto-detect, finishes with RESULT_OK and saves the pick.
     */
    @Test
    fun autoDetectRowOnlyInTheSourceListAndItsPickIsSaved() {
        LanguageCatalog.currentFromLanguage = language("French")
        val picker = openPicker(81)
        assertEquals(View.VISIBLE, picker.findViewById<View>(R.id.auto_container).visibility)
        assertEquals(View.GONE, picker.findViewById<View>(R.id.auto_chosen_flag).visibility)

        picker.findViewById<View>(R.id.auto_container).performClick()

        assertEquals(LanguageCatalog.autoDetectLanguage, LanguageCatalog.currentFromLanguage)
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertTrue(picker.isFinishing)
        assertEquals(LanguageCatalog.autoDetectLanguage, newCatalogRead("currentFromLanguage"))
    }

    /**
     * The OCR list holds only the OCR languages, which are fewer than the full list, and a pick
     * sets the OCR source alone, leaving the text source on auto-detect.
     */
    @Test
    fun ocrSourceListShowsOcrLanguagesAndSetsTheOcrSource() {
        val picker = openPicker(83)
        val list = languageList(picker)
        assertEquals(LanguageCatalog.ocrLanguages.size, list.adapter!!.itemCount)
        assertTrue(LanguageCatalog.ocrLanguages.size < LanguageCatalog.languages.size)
        assertEquals(View.GONE, picker.findViewById<View>(R.id.auto_container).visibility)
        val japanese = language("Japanese")

        row(picker, LanguageCatalog.ocrLanguages.indexOf(japanese)).performClick()

        assertEquals(japanese, LanguageCatalog.currentCorFromLanguage)
        assertEquals(LanguageCatalog.autoDetectLanguage, LanguageCatalog.currentFromLanguage)
        // The OCR source is stored as JSON under key_current_cor_from_language and read back with
        // AppContext.fromJson.
        assertEquals(japanese, AppContext.fromJson(Prefs.prefs.getString("key_current_cor_from_language", "")!!, Language::class.java))
        assertTrue(picker.isFinishing)
    }

    /**
     * The list opens with the current target, Italian here, as its first visible row, and that row
     * shows the chosen mark.
     */
    @Test
    fun opensScrolledToTheCurrentChoiceWithItsMark() {
        val italian = language("Italian")
        LanguageCatalog.currentToLanguage = italian
        val picker = openPicker(82)
        val list = languageList(picker)
        val position = LanguageCatalog.languages.indexOf(italian)
        assertEquals(position, (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.chosen_flag).visibility)
    }

    /**
     * English is already the target, so clicking it saves nothing and keeps the picker open.
     */
    @Test
    fun pickingTheCurrentLanguageChangesNothingAndStaysOpen() {
        val picker = openPicker(82)
        row(picker, LanguageCatalog.languages.indexOf(language("English"))).performClick()

        assertFalse(picker.isFinishing)
        assertNull(Prefs.prefs.getString("key_current_to_language", null))
        assertEquals(LanguageCatalog.englishLanguage, LanguageCatalog.currentToLanguage)
    }
}
