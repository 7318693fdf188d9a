/*
 * Waits 200 milliseconds, then sets AppState.closeAdReady to true.
 */
package app.data

import kotlinx.coroutines.delay

class CloseAdJob {
    suspend fun run() {
        delay(200)
        AppState.closeAdReady = true
    }
}
