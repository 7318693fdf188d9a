package app.data

import kotlinx.coroutines.CoroutineScope

/**
 * Started when the app goes to the background (and cancelled by the next activity start): marks
 * the ad screen to be finished when the app comes back.
 */
val backgroundJob: suspend CoroutineScope.() -> Unit = {
    AppState.pendingFinish = true
}
