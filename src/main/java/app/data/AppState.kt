package app.data

import android.app.Activity
import kotlinx.coroutines.Job
import java.lang.ref.WeakReference

/**
 * Process-wide flags and counters shared by the screens, the lifecycle tracker and the ads.
 */
object AppState {
    /** The ad screen on top, kept weakly so it can be finished when the app goes to the background. */
    @JvmField var adActivity: WeakReference<Activity>? = null
    /** The job started when the app goes to the background. */
    @JvmField var backgroundJob: Job? = null
    @JvmField var backgroundPending = false
    @JvmField var closeAdReady = false
    @JvmField var connectSuccessShown = false
    @JvmField var interstitialShowing = false
    /** True until the home screen has been created once. */
    @JvmField var isColdStart = true
    @JvmField var isVpnStarting = false
    @JvmField var launchStopped = false
    /** The loading screen opens the home screen on a cold start only when this is not 0. */
    @JvmField var loadState = 1
    @JvmField var loadingDisabled = false
    @JvmField var loadingSuppressed = false
    @JvmField var pendingFinish = false
    /** Set while the system's permission dialog is up, so returning from it is no new session. */
    @JvmField var requestingPermission = false
    @JvmField var requestingVpnPermission = false
    @JvmField var showResumeAd = false
    @JvmField var skipFrontShow = false
    @JvmField var skipShowLog = false
    @JvmField var skipShowUpLog = false
    /** Number of started activities. */
    @JvmField var startedCount = 0
    /** The VPN screens open the result screen only when this is not 0. */
    @JvmField var vpnState = 1
    @JvmField var vpnStopped = false
}
