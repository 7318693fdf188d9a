package app.ui2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Pings a server once: emits its round trip in milliseconds, or a value of 0 or less when it
 * did not answer.
 */
fun pingInCoroutine(ip: String): Flow<Int> = flow(PingTask(1, 2, ip))
