package app.ui2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import java.net.InetAddress

/**
 * Pings [host] [count] times, waiting at most [timeout] seconds for each answer, and emits the
 * mean round trip in milliseconds (at least 1), or -1 when no answer came.
 */
class PingTask(
    private val count: Int,
    private val timeout: Int,
    private val host: String,
) : suspend (FlowCollector<Int>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Int>) {
        val times = withContext(Dispatchers.IO) {
            runCatching {
                val address = InetAddress.getByName(host)
                (1..count).mapNotNull {
                    val start = System.nanoTime()
                    if (address.isReachable(timeout * 1000)) System.nanoTime() - start else null
                }
            }.getOrDefault(emptyList())
        }
        collector.emit(if (times.isEmpty()) -1 else (times.average() / 1_000_000).toInt() + 1)
    }
}
