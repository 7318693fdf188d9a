package com.ai.translator.free

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import app.data.AiVpn
import app.heart.JobHolder
import app.referrer.RemoteConfigHolder
import com.ai.translator.free.activity.MainActivity
import com.ai.translator.free.activity.OcrActivity
import com.ai.translator.free.activity.VpnActivity
import com.ai.translator.free.activity.VpnResultActivity
import com.github.shadowsocks.bg.BaseService
import com.github.shadowsocks.database.PrivateDatabase
import com.github.shadowsocks.preference.DataStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVpnService
import java.io.File
import java.time.Duration
import java.util.Base64

/**
 * The VPN screen and its result screen: connect and disconnect through the VPN service stand-in,
 * and the rules they rest on (no network, no servers, no server answering, the listeners of the
 * text screen, the heartbeat). The server list is the remote-config file's one server on this
 * machine (127.0.0.1), or a file written here.
 */
@RunWith(RobolectricTestRunner::class)
class VpnJobsTest {

    private val looper get() = shadowOf(Looper.getMainLooper())
    private val app get() = RuntimeEnvironment.getApplication()
    private val opened = ArrayList<ActivityController<*>>()

    companion object {
        /**
         * Once connected the app pings www.google.com: host names are looked up only in a hosts
         * file of this machine's names, so no lookup leaves it (unless the JVM already has a
         * name service).
         */
        @BeforeClass
        @JvmStatic
        fun keepLookupsLocal() {
            if (System.getProperty("jdk.net.hosts.file") != null) return
            val hosts = File.createTempFile("hosts", "")
            hosts.deleteOnExit()
            hosts.writeText("127.0.0.1 localhost\n::1 localhost\n")
            System.setProperty("jdk.net.hosts.file", hosts.path)
        }
    }

    @Before
    fun freshVpn() {
        looper.idle()
        // AiVpn and the heartbeat live as long as the test class loader: start as a fresh process.
        AiVpn.stateListeners.clear()
        AiVpn.connectionState = BaseService.State.Idle
        AiVpn.account = null
        JobHolder.job?.cancel()
        JobHolder.started = false
    }

    @After
    fun closeScreens() {
        opened.forEach { it.pause().stop().destroy() }
        System.clearProperty("remote.config.file")
        RemoteConfigHolder.remoteConfig.fetchAndActivate()
    }

    /** Runs the main looper along with the clock until [done], for at most 20 s. */
    private fun waitFor(done: () -> Boolean) {
        repeat(2000) {
            if (done()) return
            Thread.sleep(10)
            looper.idleFor(Duration.ofMillis(10))
        }
        assertTrue("timed out", done())
    }

    private fun servers(json: String) {
        val file = File.createTempFile("servers", ".properties")
        file.deleteOnExit()
        file.writeText("remote_helper_servers=" + Base64.getEncoder().encodeToString(json.toByteArray()))
        System.setProperty("remote.config.file", file.path)
        RemoteConfigHolder.remoteConfig.fetchAndActivate()
    }

    /** The VPN screen opened to connect at once; the user allows the VPN when the system asks. */
    private fun openVpn(): VpnActivity {
        val intent = Intent(app, VpnActivity::class.java).putExtra("autoConnect", true)
        val controller = Robolectric.buildActivity(VpnActivity::class.java, intent).setup()
        opened += controller
        val vpn = controller.get()
        looper.idle()
        shadowOf(vpn).nextStartedActivityForResult?.let {
            shadowOf(vpn).receiveResult(it.intent, Activity.RESULT_OK, null)
            ShadowVpnService.setPrepareResult(null)
        }
        return vpn
    }

    /** The next VpnResultActivity the VPN screen starts, waiting for it. */
    private fun resultScreen(vpn: VpnActivity): Intent {
        var result: Intent? = null
        waitFor {
            generateSequence { shadowOf(vpn).nextStartedActivity }
                .firstOrNull { it.component?.className == VpnResultActivity::class.java.name }
                ?.let { result = it }
            result != null
        }
        return result!!
    }

    private fun VpnActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun failsWith(code: Int, message: Int, vpn: VpnActivity) {
        waitFor { vpn.viewModel.connectResult.value != null }
        assertEquals(code, vpn.viewModel.connectResult.value)
        assertEquals(app.getString(message), ShadowToast.getTextOfLatestToast())
        assertFalse(AiVpn.isConnected())
        assertEquals(0L, DataStore.profileId)
    }

    @Test
    fun connectShowsTheServerAndOpensTheConnectedResult() {
        val vpn = openVpn()
        val result = resultScreen(vpn)
        waitFor { vpn.viewModel.connectResult.value != null }

        assertEquals(113, vpn.viewModel.connectResult.value)
        assertEquals(app.getString(R.string.vpn_tip_connected), vpn.text(R.id.connect_tip))
        assertEquals("Loopback", vpn.text(R.id.country_text))
        assertEquals(R.drawable.fastest, shadowOf(vpn.findViewById<ImageView>(R.id.country_img).drawable).createdFromResId)
        // the pinged server was stored with the given SQL and selected before the service started
        assertEquals("127.0.0.1", PrivateDatabase.getProfileDao().get(DataStore.profileId).host)
        waitFor { JobHolder.started }
        assertTrue(JobHolder.job!!.isActive)

        assertTrue(result.getBooleanExtra("isConnected", false))
        val controller = Robolectric.buildActivity(VpnResultActivity::class.java, result).setup()
        opened += controller
        val screen = controller.get()
        assertEquals(app.getString(R.string.success_connection), screen.findViewById<TextView>(R.id.resultTextView).text.toString())
        assertEquals("Loopback", screen.findViewById<TextView>(R.id.resultServerTextView).text.toString())
        screen.findViewById<ImageView>(R.id.ocrBg).performClick()
        assertEquals(OcrActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun disconnectStopsTheServiceAndTheHeartbeat() {
        val vpn = openVpn()
        resultScreen(vpn)
        waitFor { JobHolder.started }
        val heartbeat = JobHolder.job!!

        vpn.findViewById<ImageView>(R.id.connect_state).performClick()
        val result = resultScreen(vpn)

        assertFalse(result.getBooleanExtra("isConnected", true))
        assertEquals(BaseService.State.Stopped, AiVpn.connectionState)
        assertEquals(app.getString(R.string.vpn_tip_unconnect), vpn.text(R.id.connect_tip))
        assertEquals("Fastest Server", vpn.text(R.id.country_text))
        assertTrue(heartbeat.isCancelled)
        assertFalse(JobHolder.started)
    }

    @Test
    fun withoutNetworkNothingStarts() {
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setDefaultNetworkActive(false)
        failsWith(114, R.string.no_network_tips, openVpn())
    }

    @Test
    fun withoutServersNoProfileIsSelected() {
        servers("[]")
        val vpn = openVpn()
        failsWith(119, R.string.connect_failed, vpn)
        assertEquals(app.getString(R.string.vpn_tip_unconnect), vpn.text(R.id.connect_tip))
    }

    @Test
    fun whenNoServerAnswersNoProfileIsSelected() {
        // An address no ping reaches: it is refused on this machine before anything is sent.
        servers("""[{"country":"Nowhere","countryCode":"xx","city":"None","ip":"[no-server]","port":8388,"method":"m","password":"p"}]""")
        failsWith(116, R.string.connect_failed, openVpn())
        assertEquals(null, AiVpn.account)
    }

    @Test
    fun theTextScreenHearsTheVpnState() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { opened += it }.get()
        resultScreen(openVpn())
        assertEquals(app.getString(R.string.vpn_tips_on), main.findViewById<TextView>(R.id.vpn_tips).text.toString())
    }
}
