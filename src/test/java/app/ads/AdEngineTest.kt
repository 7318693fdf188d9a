package app.ads

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.binding.MainScreenBinding
import com.ai.translator.free.R
import com.ai.translator.free.activity.IndexActivity
import com.ai.translator.free.activity.MainActivity
import com.google.android.gms.ads.nativead.NativeAdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The ad engine as the home screen uses it: the app's start applies the waterfall, the screen loads
 * and shows its small native ad (slot 83), and the text card waits for the index-click
 * interstitial (slot 82) before opening the text screen.
 */
@RunWith(RobolectricTestRunner::class)
class AdEngineTest {

    @Test
    fun homeScreenShowsItsNativeAndOpensTheTextScreenAfterTheInterstitial() {
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        val home = Robolectric.buildActivity(IndexActivity::class.java).setup().get()
        looper.idle()

        val container = (home.binding as MainScreenBinding).adContainer
        val adView = container.getChildAt(0) as NativeAdView
        assertEquals("Stand-in ad", adView.findViewById<TextView>(R.id.headline_text).text.toString())
        // AiIndexNative: the darker card background with rounded corners
        val card = adView.findViewById<View>(R.id.content_layout)
        assertEquals(Color.parseColor("#303234"), (card.background as ColorDrawable).color)
        assertTrue(adView.clipToOutline)

        val started = { generateSequence { shadowOf(home).nextStartedActivity }.map { it.component?.className }.toList() }
        started()
        (home.binding as MainScreenBinding).footerLayout.performClick()
        assertEquals(1, AdManager.slots[82]!!.showCount)
        // the text screen opens only once the interstitial is dismissed
        assertFalse(MainActivity::class.java.name in started())
        looper.idle()
        assertTrue(MainActivity::class.java.name in started())
    }
}
