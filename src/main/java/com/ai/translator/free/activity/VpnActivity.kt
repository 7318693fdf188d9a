/*
 * Runs a VPN connect screen: it reflects AiVpn's connection state in the bound views, sends the
 * connect button through a system VPN permission check before toggling the connection, and shows
 * interstitial and native ads around these steps. The state listener is added to
 * AiVpn.stateListeners at construction and removed in onDestroy. fromHomeScreen is set by the
 * autoConnect extra, read as the analytics source, and cleared once a connect starts. enableJob
 * makes re-enabling the button wait so that a later disable can cancel it.
 */
package com.ai.translator.free.activity

import android.app.Activity
import android.content.Intent
import android.net.VpnService
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.ai.translator.free.R
import app.ads.AdManager
import app.binding.ResultBinding
import app.data.AiVpn
import app.data.Analytics
import app.data.AppState
import app.ui.BaseBindingActivity
import app.ui.VpnConnectSuccessAction
import app.ui.VpnDisconnectAction
import app.ui.VpnBackClickListener
import app.ui.VpnPermissionHandler
import app.ui.VpnConnectClickListener
import app.ui.VpnAutoConnectRunnable
import app.ui.VpnStatusObserver
import app.viewmodel.VpnViewModel
import com.google.firebase.analytics.ktx.logEvent
import com.github.shadowsocks.bg.BaseService
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VpnActivity : BaseBindingActivity<ResultBinding>() {

    companion object {
        /**
         * Puts the autoConnect flag that initView reads; passing true marks the session as coming
         * from home and posts an automatic connect.
         */
        fun start(activity: Activity, autoConnect: Boolean) {
            Intent(activity, VpnActivity::class.java).apply {
                putExtra("autoConnect", autoConnect)
            }.also(activity::startActivity)
        }
    }

    /**
     * Created as a property initializer, so the launcher is registered while the activity is being
     * constructed, before it is started; the result goes to VpnPermissionHandler.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        VpnPermissionHandler(this)
    )

    val viewModel by viewModels<VpnViewModel>()
    /**
     * True only from an autoConnect launch until the first connect in toggleConnection; it picks
     * "home" or "vpn" as the analytics source.
     */
    var fromHomeScreen = false
    /**
     * Called for every state AiVpn reports; other ordinals leave the views as they are. Both
     * handled branches pass through the same interstitial helper with a different follow-up
     * action.
     */
    val connectionStateListener: (BaseService.State) -> Unit = { state ->
        // ordinal 2 leads to the connected view, 0 and 4 to the unconnected one
        when (state.ordinal) {
            2 -> {
                AdManager.showConnectSuccessInterstitial(this, VpnConnectSuccessAction(this))
                showConnected()
            }

            0, 4 -> {
                // In the disconnected branch the button is re-enabled before the ad is requested,
                // not only after it.
                changeButtonEnable(true)
                AdManager.showConnectSuccessInterstitial(this, VpnDisconnectAction(this))
                showUnconnected()
            }

            else -> {}
        }
    }

    override fun initView() {
        viewModel.connectResult.observe(this, VpnStatusObserver(this))
        // A missing extra reads as false, so a plain launch never auto-connects.
        if (intent?.getBooleanExtra("autoConnect", false) == true) {
            fromHomeScreen = true
            // Posting defers the automatic connect until initView has returned and the view is in
            // place.
            binding.root.post(VpnAutoConnectRunnable(this))
        }
        AdManager.loadBackMainAd()
    }

    /**
     * Checks each required view in order and fails on the first one missing. For example, if
     * connect_state is absent, missingId holds R.id.connect_state and the exception names that
     * resource; a root that is not a ConstraintLayout fails at the cast instead.
     */
    override fun inflateBinding(): ResultBinding {
        val view = layoutInflater.inflate(R.layout.activity_vpn, null, false)
        // id of the first view that turns out to be missing
        var missingId = R.id.ad_container
        val adContainer = view.findViewById<FrameLayout>(R.id.ad_container)
        if (adContainer != null) {
            missingId = R.id.back
            val back = view.findViewById<ImageView>(R.id.back)
            if (back != null) {
                missingId = R.id.connect_state
                val connectState = view.findViewById<ImageView>(R.id.connect_state)
                if (connectState != null) {
                    missingId = R.id.connect_tip
                    val connectTip = view.findViewById<TextView>(R.id.connect_tip)
                    if (connectTip != null) {
                        missingId = R.id.country_img
                        val countryImg = view.findViewById<ImageView>(R.id.country_img)
                        if (countryImg != null) {
                            missingId = R.id.country_text
                            val countryText = view.findViewById<TextView>(R.id.country_text)
                            if (countryText != null) {
                                return ResultBinding(
                                    view as ConstraintLayout,
                                    adContainer,
                                    back,
                                    connectState,
                                    connectTip,
                                    countryImg,
                                    countryText
                                )
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initData() {
        // Sets the initial look from AiVpn.isConnected(); later changes arrive through
        // connectionStateListener.
        binding.connectState.setOnClickListener(VpnConnectClickListener(this))
        binding.back.setOnClickListener(VpnBackClickListener(this))
        if (AiVpn.isConnected()) {
            showConnected()
        } else {
            showUnconnected()
        }
    }

    /**
     * Returns true when no permission is needed and toggleConnection ran at once, and false when
     * the system permission screen was launched instead. connect_all is logged only when not
     * already connected, i.e. for connect attempts.
     */
    fun connect(): Boolean {
        if (!AiVpn.isConnected()) {
            Analytics.analytics.logEvent("connect_all") {
                param("source", if (fromHomeScreen) "home" else "vpn")
            }
        }
        val intent = VpnService.prepare(this)
        if (intent != null) {
            // Flag is raised before the permission screen opens, so it is already set when that
            // screen takes the foreground.
            AppState.requestingPermission = true
            Analytics.analytics.logEvent("homeVpn_permission") {}
            permissionLauncher.launch(intent)
        } else {
            toggleConnection()
        }
        return intent == null
    }

    /**
     * Disconnect runs in lifecycleScope; connect runs in the ViewModel's scope, which outlives
     * configuration changes, and its job is kept in viewModel.job.
     */
    fun toggleConnection() {
        if (AiVpn.isConnected()) {
            Analytics.analytics.logEvent("disconnect") {}
            lifecycleScope.launch {
                AiVpn.disconnect(this@VpnActivity)
            }
        } else {
            // The source is read into a local before fromHomeScreen is cleared below, so the
            // launched block still reports the original value.
            val source = if (fromHomeScreen) "home" else "vpn"
            val connecting: () -> Unit = {
                binding.connectTip.text = getString(R.string.vpn_tip_connecting)
                changeButtonEnable(false)
            }
            viewModel.job = viewModel.viewModelScope.launch {
                connecting()
                viewModel.startConnect(source)
            }
            fromHomeScreen = false
        }
    }

    /**
     * Back is ignored while the button is disabled, e.g. during connecting; otherwise navigation
     * goes to IndexActivity after the interstitial, without calling super.
     */
    override fun onBackPressed() {
        if (!binding.connectState.isEnabled) return
        Analytics.analytics.logEvent("front_back") {}
        AdManager.showBackMainInterstitial(this) {
            startActivity(Intent(this, IndexActivity::class.java))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the add in init; without it AiVpn would keep calling into a destroyed activity.
        AiVpn.stateListeners.remove(connectionStateListener)
    }

    override fun onStart() {
        super.onStart()
        // skipShowLog suppresses exactly one vpn_show event and then resets.
        if (AppState.skipShowLog) {
            AppState.skipShowLog = false
        } else {
            Analytics.analytics.logEvent("vpn_show", Bundle())
        }
    }

    var enableJob: Job? = null

    fun changeButtonEnable(enable: Boolean) {
        if (enable) {
            runCatching {
                enableJob = lifecycleScope.launch {
                    // The button is re-enabled only after 120 ms. A disable call made in that
                    // window cancels enableJob, so disable wins: enable at t=0 and disable at t=50 ms
                    // leaves the button disabled.
                    delay(120)
                    binding.connectState.isEnabled = true
                }
            }.onFailure {
                // If launching the delayed enable fails, the button is left disabled.
                binding.connectState.isEnabled = false
            }
        } else {
            enableJob?.cancel()
            binding.connectState.isEnabled = enable
        }
    }

    fun showConnected() {
        binding.connectTip.text = getString(R.string.vpn_tip_connected)
        binding.connectState.setImageResource(R.drawable.img_connected)
        changeButtonEnable(true)
        binding.countryImg.setImageResource(AiVpn.getCountryFlag())
        binding.countryText.text = AiVpn.getCountryName()
    }

    fun showUnconnected() {
        binding.connectTip.text = getString(R.string.vpn_tip_unconnect)
        binding.connectState.setImageResource(R.drawable.img_unconnect)
        binding.countryImg.setImageResource(AiVpn.getCountryFlag())
        binding.countryText.text = AiVpn.getCountryName()
        changeButtonEnable(true)
    }

    override fun onResume() {
        super.onResume()
        // Waits until resumed, then for the load job if there is one (null means nothing to wait
        // for). Example: lastShowTime 100000 and now 105000 gives 5000 < 10500, so nothing is
        // shown; the display callback stamps the time and starts loading the next ad.
        lifecycleScope.launchWhenResumed {
            val job = AdManager.loadVpnNativeAd()
            job?.join()
            val currentTimestamp = System.currentTimeMillis()
            // the native ad is shown at most once every 10.5 seconds
            if (currentTimestamp - AdManager.lastShowTime < 10_500) return@launchWhenResumed
            AdManager.showNative(
                this@VpnActivity.lifecycle,
                AdManager.slots[84],
                binding.adContainer,
                true,
                R.mipmap.ad_place_small
            ) {
                AdManager.lastShowTime = System.currentTimeMillis()
                AdManager.loadVpnNativeAd()
            }

        }
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Runs during construction, before onCreate, pairing with the removal in onDestroy.
     */
    init {
        AiVpn.stateListeners.add(connectionStateListener)
    }
}
