package app.ui2

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's shared preferences, opened by [init] when the process starts.
 */
object Prefs {
    @JvmField
    val instance = this

    lateinit var prefs: SharedPreferences

    // The same preferences as prefs (Java reads Prefs.preferences).
    lateinit var preferences: SharedPreferences

    @JvmStatic
    fun init(context: Context) {
        prefs = context.getSharedPreferences("translator_prefs", Context.MODE_PRIVATE)
        preferences = prefs
    }
}
