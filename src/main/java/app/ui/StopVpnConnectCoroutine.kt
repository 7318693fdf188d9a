/*
 * Plays the VPN disconnect animation on the main screen, then stops the VPN and shows an
 * interstitial ad. The progress bar runs from full to zero over 2000 ms while the state icon and
 * loading switch images are set. The animator is kept in switchAnimator and is given an
 * AnimationEndResetListener.
 */
package app.ui

import android.animation.ObjectAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import app.ads.AdManager
import app.viewmodel.mainStopVpnCoroutine
import androidx.lifecycle.viewModelScope
import com.ai.translator.free.R
import com.ai.translator.free.activity.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun MainActivity.stopVpnConnectCoroutine() = coroutineScope{

    // Stops any earlier progress animation so two animators never drive the bar at once.
    vpnAnimator?.cancel()

    // 设置进度条：满进度 → 无进度（反向进度条）
    val disconnectAnimator = ObjectAnimator.ofInt(binding.vpnProgress, "progress", binding.vpnProgress.max, 0).apply {
        duration = 2000
        interpolator = AccelerateDecelerateInterpolator()
    }
    disconnectAnimator.addListener(AnimationEndResetListener(this@stopVpnConnectCoroutine))
    switchAnimator = disconnectAnimator
    disconnectAnimator.start()
    binding.vpnStateIv.setImageResource(R.drawable.ic_vpn_on)
    binding.vpnSwitch.setImageResource(R.drawable.ic_switch_loading)
    // coroutineScope waits for this child, so the caller resumes only after the 2 s delay and the
    // ad call.
    launch {
        withContext(Dispatchers.IO) {
            delay(2000)
        }
        // The stop runs in the view model's scope and is not awaited here; the ad is requested
        // right after it is launched.
        viewModel.viewModelScope.launch {
            mainStopVpnCoroutine()
        }
        AdManager.showConnectSuccessInterstitial(this@stopVpnConnectCoroutine){}
    }

}
