package app.ui2

import android.app.Activity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * The soft keyboard's state in [activity]'s window, read from the window insets: whether it is
 * shown and its height in pixels. A new pair is emitted whenever either changes.
 */
fun keyboardStateFlow(activity: Activity): Flow<Pair<Boolean, Int>> = callbackFlow {
    val decorView = activity.window.decorView
    ViewCompat.setOnApplyWindowInsetsListener(decorView) { view, insets ->
        val imeHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
        trySend(Pair(insets.isVisible(WindowInsetsCompat.Type.ime()), imeHeight))
        ViewCompat.onApplyWindowInsets(view, insets)
    }
    ViewCompat.requestApplyInsets(decorView)
    awaitClose { ViewCompat.setOnApplyWindowInsetsListener(decorView, null) }
}.distinctUntilChanged()
