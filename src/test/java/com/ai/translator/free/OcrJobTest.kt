package com.ai.translator.free

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.binding.CameraBinding
import app.data.LanguageCatalog
import app.overlay.text.TextGraphic
import com.ai.translator.free.activity.OcrActivity
import com.ai.translator.free.activity.TranslateErrorActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Camera translation (OcrActivity) from a captured bitmap on: text recognition by the tesseract
 * stand-in, translation of the blocks, the translated text drawn on the overlay, and its rules.
 * Bitmaps hold real pixels only in NATIVE graphics mode.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OcrJobTest {

    /** OcrActivity extends the raw BaseBindingActivity, so its binding is read as CameraBinding. */
    private val OcrActivity.views get() = binding as CameraBinding

    private fun language(code: String) = LanguageCatalog.languages.first { it.languageCode == code }

    private fun openOcr(from: String = "en", to: String = "es"): OcrActivity {
        LanguageCatalog.currentCorFromLanguage = language(from)
        LanguageCatalog.currentToLanguage = language(to)
        return Robolectric.buildActivity(OcrActivity::class.java).setup().get()
    }

    /** A capture of dark [text] on a light page, as the preview would give it. */
    private fun capture(text: String): Bitmap {
        val bitmap = Bitmap.createBitmap(720, 200, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        canvas.drawText(text, 40f, 120f, Paint().apply { color = Color.BLACK; textSize = 64f; isAntiAlias = true })
        return bitmap
    }

    private fun network(active: Boolean) {
        val app = ApplicationProvider.getApplicationContext<App>()
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setDefaultNetworkActive(active)
    }

    /** The block texts the overlay draws. */
    private fun drawnText(activity: OcrActivity): List<String> {
        val overlay = activity.views.graphicOverlay
        synchronized(overlay.lock) {
            return overlay.graphics.flatMap { graphic -> (graphic as TextGraphic).text.textBlocks.map { it.text } }
        }
    }

    /**
     * Recognition and translation run off the main thread: idle the main looper until the overlay
     * is drawn or the failure message shows.
     */
    private fun waitForResult(activity: OcrActivity) {
        val failed = activity.getString(R.string.translate_failed)
        val end = System.currentTimeMillis() + 30_000
        while (drawnText(activity).isEmpty() && ShadowToast.getTextOfLatestToast() != failed && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun capturedTextIsRecognisedTranslatedAndDrawn() {
        val activity = openOcr()
        activity.translateImage(capture("Hello world"))
        waitForResult(activity)
        assertEquals(View.VISIBLE, activity.views.graphicOverlay.visibility)
        assertEquals(listOf("Hola Mundo"), drawnText(activity))
    }

    @Test
    fun shutterWithoutAFrameShowsTheFailureMessage() {
        shadowOf(ApplicationProvider.getApplicationContext<App>()).grantPermissions(Manifest.permission.CAMERA)
        val activity = openOcr()
        // The camera is bound on opening; there is none here, so the preview has no frame to give.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.views.translate.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.translate_failed), ShadowToast.getTextOfLatestToast())
        assertTrue(activity.views.group.visibility == View.VISIBLE)
    }

    @Test
    fun noNetworkOpensTheErrorPage() {
        val activity = openOcr()
        network(false)
        activity.translateImage(capture("Hello"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(activity.getString(R.string.no_network_tips), ShadowToast.getTextOfLatestToast())
        val errorPage = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(TranslateErrorActivity::class.java.name, errorPage.component!!.className)
        assertFalse(errorPage.getBooleanExtra("isFromText", true))
    }

    @Test
    fun retryFromTheErrorPageTranslatesTheCapturedBitmapAgain() {
        val activity = openOcr()
        network(false)
        activity.capturedBitmap = capture("Hello world")
        activity.translateImage(activity.capturedBitmap)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        val errorPage = shadowOf(activity).nextStartedActivityForResult.intent
        network(true)
        shadowOf(activity).receiveResult(errorPage, 3, null)
        waitForResult(activity)
        assertEquals(listOf("Hola Mundo"), drawnText(activity))
    }

    @Test
    fun recognizerFollowsTheScriptOfTheOcrSourceLanguage() {
        // Hindi to Hindi: no translator runs, so the overlay shows exactly what was recognised;
        // the Latin recognizer reads no Devanagari.
        val activity = openOcr(from = "hi", to = "hi")
        activity.translateImage(capture("नमस्ते दुनिया"))
        waitForResult(activity)
        assertEquals(listOf("नमस्ते दुनिया"), drawnText(activity))
    }
}
