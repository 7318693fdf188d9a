package app.lifecycle

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs [block] through a [WhenStateAtLeastBlock] for [Lifecycle.State.RESUMED]
 * on the immediate main dispatcher.
 */
suspend inline fun Lifecycle.whenResumed(noinline block: suspend CoroutineScope.() -> Unit) {
    // The immediate main dispatcher runs the block without a redispatch when the caller is already
    // on the main thread.
    withContext(Dispatchers.Main.immediate) {
        WhenStateAtLeastBlock(this@whenResumed, Lifecycle.State.RESUMED, block).execute(this)
    }
}

/**
 * Allows creating coroutines tied to the lifecycle scope.
 */
abstract class LifecycleCoroutineScope : CoroutineScope {

    abstract val lifecycle: Lifecycle

    /**
     * Cancelling the returned Job cancels the wrapped block too, even if the lifecycle never
     * reaches RESUMED.
     */
    fun launchWhenResumed(block: suspend CoroutineScope.() -> Unit) = launch {
        lifecycle.whenResumed(block)
    }
}
