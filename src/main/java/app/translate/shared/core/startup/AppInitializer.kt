package app.translate.shared.core.startup

import app.ui2.AppContext
import app.ui2.Prefs
import com.ai.translator.free.App

/**
 * Sets up the app-wide context holder and the preferences in the main process.
 */
object AppInitializer {
    fun initialize() {
        AppContext.context = App.context
        Prefs.init(App.context)
    }
}
