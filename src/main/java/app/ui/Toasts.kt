@file:JvmName("Toasts")

package app.ui

import android.widget.Toast
import app.ui2.AppContext

/**
 * Shows this text in a short toast. Java: Toasts.toast(text).
 */
fun String.toast() {
    Toast.makeText(AppContext.context, this, Toast.LENGTH_SHORT).show()
}
