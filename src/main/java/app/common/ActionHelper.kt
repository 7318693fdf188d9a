package app.common

import androidx.appcompat.app.AppCompatActivity
import app.ads.AdManager

/**
 * Runs [action] behind the connect-success interstitial (slot 72).
 */
object ActionHelper {
    fun run(activity: AppCompatActivity, action: () -> Unit) =
        AdManager.showConnectSuccessInterstitial(activity, action)
}
