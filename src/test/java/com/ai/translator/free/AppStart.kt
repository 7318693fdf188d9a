/*
 * Launches the app the way the home-screen launcher does and prints the resulting screen instead
 * of asserting on it. The launch intent comes from the package manager, so whatever activity the
 * manifest marks as launcher is the one opened. After a second of main-looper time, the visible
 * view tree of the activity and of every dialog fragment is printed as indented lines.
 */
package com.ai.translator.free

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The app's start under Robolectric: the App is created from the manifest, the launcher activity is
 * found through the package manager as Android's launcher finds it, opened, and what its screen
 * shows is printed. Run: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        val app = ApplicationProvider.getApplicationContext<App>()
        // The double bang fails the test if the manifest declares no launcher activity.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(
            Class.forName(launch.component!!.className) as Class<out AppCompatActivity>,
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        ).setup().get()
        // Gives work posted with a delay of up to one second, such as dialogs shown after opening,
        // the chance to run before printing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        println("Started ${activity.javaClass.simpleName} (${app.javaClass.simpleName} created)")
        printView(activity.window.decorView, "  ")
        activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().forEach { dialog ->
            println("  dialog ${dialog.tag}:")
            dialog.dialog?.window?.decorView?.let { printView(it, "    ") }
        }
    }

    /**
     * Walks the tree depth first and prints one line per visible view that has a resource name or
     * words, e.g. TextView #title "Hello"; a view that is not VISIBLE is skipped with all its
     * children.
     */
    private fun printView(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        // runCatching covers ids with no resource entry, such as ids generated at runtime, whose
        // lookup throws.
        val id = if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        // A TextView's own text wins when it is not empty; otherwise the content description is
        // used, which may be null.
        val words = (view as? TextView)?.text?.toString()?.takeIf { it.isNotEmpty() } ?: view.contentDescription
        if (id != null || words != null) {
            println("$indent${view.javaClass.simpleName}${id?.let { " #$it" } ?: ""}${words?.let { " \"$it\"" } ?: ""}")
        }
        // Each level adds one space to the indent.
        if (view is ViewGroup) for (i in 0 until view.childCount) printView(view.getChildAt(i), "$indent ")
    }

}
