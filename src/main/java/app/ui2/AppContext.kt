package app.ui2

import android.annotation.SuppressLint
import android.content.Context
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/**
 * The application context, the app-wide coroutine scope and the shared Gson instance.
 */
@SuppressLint("StaticFieldLeak")
object AppContext {
    lateinit var context: Context

    @JvmField
    val scope: CoroutineScope = MainScope()

    @JvmField
    val gson = Gson()

    @JvmStatic
    fun <T> fromJson(json: String, type: Class<T>): T = gson.fromJson(json, type)
}
