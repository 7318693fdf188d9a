/*
 * Runs a suspend block on a PausingDispatcher whose queue a LifecycleController drives from the
 * given lifecycle and minimum state, tying that controller to the caller's job. The controller is
 * finished in a finally step, so this happens whether the block returns or throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleController
import androidx.lifecycle.PausingDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class WhenStateAtLeastBlock(

    private val lifecycle: Lifecycle,

    private val minState: Lifecycle.State,

    private val block: suspend CoroutineScope.() -> Unit
) {

    suspend fun execute(scope: CoroutineScope) {
        // The caller's Job is required because the controller is bound to it, so a scope without
        // one fails here.
        val parentJob = scope.coroutineContext[Job]
            ?: throw IllegalStateException(
                "when[State] methods should have a parent job"
            )

        val dispatcher = PausingDispatcher()

        val controller = LifecycleController(lifecycle, minState, dispatcher.dispatchQueue, parentJob)

        try {
            withContext(dispatcher, block)
        } finally {
            controller.finish()
        }
    }
}
