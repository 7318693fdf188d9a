/*
 * Robolectric tests for the start-up screens, run against the real application on a paused main
 * looper. Each test first resets the process-wide singletons in resetProcessState. It then builds
 * activities with Robolectric and advances the looper so posted and delayed work runs. Finally it
 * checks the intents the application queued, read through startedScreens. Because startedScreens
 * empties that queue, tests call it once after setup to drop earlier launches, so that later
 * checks see only what a click started. Dialogs are found through the activity's fragment manager
 * by tag.
 */
package com.ai.translator.free

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.ads.AdManager
import app.binding.LoadingBinding
import app.binding.MainScreenBinding
import app.binding.PhotoCardBinding
import app.data.AiVpn
import app.data.AppState
import app.referrer.ReferrerClientHolder
import com.ai.translator.free.activity.IndexActivity
import com.ai.translator.free.activity.LaunchActivity
import com.ai.translator.free.activity.LoadingActivity
import com.ai.translator.free.activity.MainActivity
import com.ai.translator.free.activity.OcrActivity
import com.ai.translator.free.activity.VpnActivity
import com.github.shadowsocks.bg.BaseService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Start-up screens: the loading screen, the launch page and the home screen, and the rules they
 * rest on (cold and hot start, the camera permission refused for good, the VPN guide, the
 * 10.5-second native ad rule).
 */
@RunWith(RobolectricTestRunner::class)
class StartJobsTest {

    /**
     * A getter, so each use takes the current main looper's shadow: idle() runs tasks already due,
     * and idleFor moves the looper clock forward so delayed tasks, countdowns and animations come
     * due.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())
    private val app get() = RuntimeEnvironment.getApplication() as App

    @Before
    fun resetProcessState() {
        // These objects live as long as the test class loader: start each test as a fresh process.
        AppState.startedCount = 0
        AppState.isColdStart = true
        AppState.loadState = 1
        AiVpn.connectionState = BaseService.State.Idle
        ReferrerClientHolder.showVpnDialog = false
        // Tests that check the ad rule set this relative to System.currentTimeMillis(), so it is
        // reset here for every test.
        AdManager.lastLoadTime = 0L
        // Lets the app's start finish: the remote config fetch applies the ad waterfall.
        looper.idle()
    }

    /** The screens started so far, oldest first; the queue is emptied. */
    private fun startedScreens(): List<Intent> {
        // nextStartedActivity pops the oldest intent the application started and returns null once
        // the queue is empty, which is what ends the sequence below.
        val shadow = shadowOf(app)
        // generateSequence stops at the first null, so the list holds every queued intent and
        // leaves the queue empty.
        return generateSequence { shadow.nextStartedActivity }.toList()
    }

    /**
     * Null for an intent without an explicit component, such as the settings intent started by
     * action.
     */
    private fun Intent.screen() = component?.className

    /**
     * Yields null when no fragment has the tag; the cast throws if a fragment with that tag is not
     * a DialogFragment.
     */
    private fun dialog(activity: FragmentActivity, tag: String) =
        activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?

    @Test
    fun loadingScreenRunsToTheEndAndOpensHomeOnColdStart() {
        // Showing the screen runs its first animation (1.5 s) to 52 %; loading lasts at least 2 s.
        val loading = Robolectric.buildActivity(LoadingActivity::class.java).setup().get()
        val binding = loading.binding as LoadingBinding
        // The bar counts in tenths of a percent: 520 of 1000 is the 52 % shown in the label.
        assertEquals(520, binding.progressBar.progress)
        assertEquals("52%", binding.progressPercent.text.toString())
        assertFalse(loading.isFinishing)

        // Two more seconds let the progress reach 1000 and the screen finish; on a cold start it
        // then opens the home screen, which must be the only intent queued.
        looper.idleFor(Duration.ofSeconds(2))
        assertEquals(1000, binding.progressBar.progress)
        assertEquals("100%", binding.progressPercent.text.toString())
        assertTrue(loading.isFinishing)
        assertEquals(listOf(IndexActivity::class.java.name), startedScreens().map { it.screen() })
    }

    @Test
    fun hotStartOpensLoadingScreenThatFinishesWithoutOpeningHomeAgain() {
        // The home screen ends the cold start; coming to the foreground opens the loading screen.
        val index = Robolectric.buildActivity(IndexActivity::class.java).setup()
        // Building the home screen clears the cold-start flag, so the next loading screen runs as
        // a hot start.
        assertFalse(AppState.isColdStart)
        // On creation, the home screen itself starts the loading screen.
        assertEquals(listOf(LoadingActivity::class.java.name), startedScreens().map { it.screen() })

        // The app goes to the background and comes back.
        index.pause().stop()
        // A new loading screen is built with the flag now false, as the app would do on return to
        // the foreground.
        val loading = Robolectric.buildActivity(LoadingActivity::class.java).setup().get()
        // Four seconds is twice the 2-second minimum and leaves room for both progress steps.
        looper.idleFor(Duration.ofSeconds(4))
        assertTrue(loading.isFinishing)
        // On a hot start the loading screen only finishes, revealing the home screen beneath;
        // nothing new is started.
        assertTrue(startedScreens().isEmpty())
    }

    @Test
    fun launchPageCardsAndGuideOpenTheirScreens() {
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        looper.idle()
        // Empties the queue of whatever the launch page started on setup, so the click below is
        // the only source of intents.
        startedScreens()

        (launch.binding as PhotoCardBinding).photoImage.performClick()
        assertEquals(listOf(MainActivity::class.java.name), startedScreens().map { it.screen() })

        (launch.binding as PhotoCardBinding).badgeImage.performClick()
        // single() also asserts that exactly one screen was started.
        val vpn = startedScreens().single()
        assertEquals(VpnActivity::class.java.name, vpn.screen())
        // The default is the opposite of the expected value, so the check fails if the extra is
        // missing rather than passing by default.
        assertFalse(vpn.getBooleanExtra("autoConnect", true))

        // The VPN guide's open button opens the VPN screen connecting, and closes the guide.
        val guide = dialog(launch, "VpnGuide")!!
        guide.dialog!!.findViewById<TextView>(R.id.open)!!.performClick()
        // Lets the dismissal commit, so the fragment manager no longer holds the tag.
        looper.idle()
        val connecting = startedScreens().single()
        assertEquals(VpnActivity::class.java.name, connecting.screen())
        // The default is again the opposite of the expected value, so a missing extra fails the
        // check.
        assertTrue(connecting.getBooleanExtra("autoConnect", false))
        assertNull(dialog(launch, "VpnGuide"))
    }

    @Test
    fun vpnGuideCloseButtonWaitsThreeSeconds() {
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        looper.idle()
        val close = dialog(launch, "VpnGuide")!!.dialog!!.findViewById<TextView>(R.id.close)!!
        assertFalse(close.isEnabled)
        assertEquals("Refuse (3)", close.text.toString())

        // 2100 ms is two whole seconds of countdown plus a margin, so the label has ticked from 3
        // to 1 and the button is still disabled.
        looper.idleFor(Duration.ofMillis(2100))
        assertFalse(close.isEnabled)
        assertEquals("Refuse (1)", close.text.toString())

        // After 3100 ms in all, the third tick has passed: the count is gone and the button is
        // enabled.
        looper.idleFor(Duration.ofMillis(1000))
        assertTrue(close.isEnabled)
        assertEquals("Refuse", close.text.toString())
        close.performClick()
        looper.idle()
        assertNull(dialog(launch, "VpnGuide"))
        // The screen's own flag is cleared along with the dialog.
        assertFalse(launch.vpnGuideShowing)
    }

    @Test
    fun vpnGuideIsNotOfferedWhileTheVpnIsConnected() {
        // Set before the build, because the launch page decides on the guide while it is created.
        AiVpn.connectionState = BaseService.State.Connected
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        looper.idle()
        assertNull(dialog(launch, "VpnGuide"))
        assertFalse(launch.vpnGuideShowing)
    }

    @Test
    fun homeCardsOpenTheirScreensBehindTheInterstitial() {
        // With the permission already granted, tapping the header opens the camera screen without
        // asking.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val index = Robolectric.buildActivity(IndexActivity::class.java).setup().get()
        looper.idle()
        // Drops the loading screen that the home screen starts on setup, because the reset
        // restored the cold-start state.
        startedScreens()

        (index.binding as MainScreenBinding).headerLayout.performClick()
        // Runs the tasks the click posted; the screen is started only after them.
        looper.idle()
        val ocr = startedScreens().single()
        assertEquals(OcrActivity::class.java.name, ocr.screen())
        assertTrue(ocr.getBooleanExtra("isFromIndex", false))

        (index.binding as MainScreenBinding).footerLayout.performClick()
        looper.idle()
        val text = startedScreens().single()
        assertEquals(MainActivity::class.java.name, text.screen())
        assertTrue(text.getBooleanExtra("isFromIndex", false))

        (index.binding as MainScreenBinding).contentLayout.performClick()
        looper.idle()
        assertEquals(listOf(VpnActivity::class.java.name), startedScreens().map { it.screen() })
    }

    @Test
    fun cameraPermissionRefusedForGoodOffersTheSettings() {
        // Camera permission is not granted in this test, so a header tap asks for it.
        val index = Robolectric.buildActivity(IndexActivity::class.java).setup().get()
        looper.idle()
        startedScreens()
        // The rationale flag is what the app reads after a denial: true means the system would ask
        // again, false means the permission was refused for good.
        val refuse = { rationale: Boolean ->
            shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, rationale)
            (index.binding as MainScreenBinding).headerLayout.performClick()
            startedScreens() // the system's permission prompt
            val request = shadowOf(index).lastRequestedPermission
            assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
            index.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                intArrayOf(PackageManager.PERMISSION_DENIED))
            looper.idle()
        }

        // Refused once (the system would ask again): no tip, no screen.
        refuse(true)
        // A refusal the system can still ask about again brings no tip.
        assertNull(dialog(index, "PermissionTips"))
        assertTrue(startedScreens().isEmpty())

        // Refused for good: the tip's button opens this app's settings page.
        refuse(false)
        // The tip appears only after the refusal with the rationale flag false.
        val tip = dialog(index, "PermissionTips")!!
        tip.dialog!!.findViewById<TextView>(R.id.connect)!!.performClick()
        val settings = startedScreens().single()
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.action)
        // The settings intent names this app by a package: URI.
        assertEquals("package:${app.packageName}", settings.data!!.toString())
    }

    @Test
    fun homeNativeAdIsShownAgainOnlyAfterTenAndAHalfSeconds() {
        val controller = Robolectric.buildActivity(IndexActivity::class.java).setup()
        looper.idle()
        val container = (controller.get().binding as MainScreenBinding).adContainer
        // The ad view the container shows after setup; later checks compare instances.
        val first = container.getChildAt(0)!!

        // Back 10 s after the last show: the ad stays as it was.
        AdManager.lastLoadTime = System.currentTimeMillis() - 10_000
        // pause().resume() runs the home screen's resume logic, where the ad rule is checked.
        controller.pause().resume()
        looper.idle()
        assertSame(first, container.getChildAt(0))

        // Back 10.5 s after it: a new ad is shown.
        AdManager.lastLoadTime = System.currentTimeMillis() - 10_500
        controller.pause().resume()
        looper.idle()
        assertNotSame(first, container.getChildAt(0))
    }
}
