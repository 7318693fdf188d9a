package app.ui2

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's shared preferences, opened by [init] when the process starts.
 */
object Prefs {
    lateinit var prefs: SharedPreferences

    @JvmStatic
    fun init(context: Context) {
        prefs = context.getSharedPreferences("translator_prefs", Context.MODE_PRIVATE)
    }
}
