/*
 * Checks the app's start: the App from the manifest is the one AppContext holds, the launcher
 * entry is LaunchActivity, and opening it shows both launch images and adds the dialog fragment
 * tagged VpnGuide.
 */
package com.ai.translator.free

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import app.ui2.AppContext
import com.ai.translator.free.activity.LaunchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LaunchPageTest {

    @Test
    fun appStartsAndTheLaunchPageShows() {
        val app = ApplicationProvider.getApplicationContext<App>()
        assertSame(app, AppContext.context)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(LaunchActivity::class.java.name, launch.component!!.className)

        val activity = Robolectric.buildActivity(LaunchActivity::class.java, launch).setup().get()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.photo_image).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.badge_image).visibility)
        // A missing fragment already fails at the cast, since null cannot be cast to
        // DialogFragment.
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("VpnGuide") as DialogFragment)
    }
}
