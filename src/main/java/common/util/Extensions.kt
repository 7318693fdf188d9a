@file:JvmName("Extensions")

package common.util

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import app.ui2.AppContext

/**
 * Turns a value into the JSON text stored in preferences; AppContext.fromJson reads it back.
 */
fun serialize(value: Any): Any = AppContext.gson.toJson(value)

/**
 * Clips the view to a rectangle with corners rounded by [radiusDp] dp (8 for cards, 23 for pill buttons).
 */
fun setRoundCorners(view: View, radiusDp: Int) {
    val radius = radiusDp * view.resources.displayMetrics.density
    view.outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, radius)
        }
    }
    view.clipToOutline = true
}
