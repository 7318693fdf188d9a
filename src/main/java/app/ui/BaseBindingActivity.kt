/*
 * Base activity that lazily inflates a view binding, sets it as the content view, and then calls
 * the subclass hooks initView and initData, in that order, during onCreate. It can switch the
 * window to full-screen before the content is set. It hides the soft keyboard when a touch lands
 * outside the focused EditText. It keeps the most recently shown loading dialog so that dialog can
 * be stopped later.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import app.ui.dialog.LoadingDialog
import app.ui2.AppContext

/**
 * 封装ViewBinding的基类
 * 处理综合常用逻辑
 */
abstract class BaseBindingActivity<B : ViewBinding> : AppCompatActivity() {

    /**
     * This is created on first access by inflateBinding, and onCreate reads it before the hooks
     * run, so subclasses can use it in initView and initData.
     */
    val binding: B by lazy { inflateBinding() }

    /** whether activity is full-screen */
    open val isFullScreen = false

    /** LoadingDialog instance */
    var loadingDialog: LoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // full-screen setup
        if (isFullScreen) {
            // requestWindowFeature has to run before setContentView, which is why the full-screen
            // setup comes first.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }

        setContentView(binding.root)

        initView()
        initData()
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null) {
            currentFocus?.let { view ->
                if (view is EditText) {
                    val location = IntArray(2)
                    view.getLocationInWindow(location)
                    // Compares the touch point with the field's bounds in the window; a touch at
                    // x=500 against a field spanning 100 to 400 hides the keyboard.
                    if (ev.x < location[0] || ev.x > (location[0] + view.width) || ev.y < location[1] || ev.y > (location[1] + view.height)) {
                        val manager = AppContext.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        manager.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                    }
                }
            }
        }
        // The event is always passed on, so hiding the keyboard never consumes the touch.
        return super.dispatchTouchEvent(ev)
    }

    /** 初始化view */
    abstract fun initView()

    /** 初始化数据 */
    abstract fun initData()

    /** 展开并返回ViewBinding实例 */
    abstract fun inflateBinding(): B

    @JvmOverloads
    open fun showLoadingDialog(message: String? = null) {
        // Each call replaces the stored reference, so a dialog shown earlier is no longer
        // reachable from dismissLoadingDialog.
        loadingDialog = if (message == null) LoadingDialog() else LoadingDialog(message, true)
        loadingDialog?.show(supportFragmentManager, "LoadingDialog")
    }

    open fun dismissLoadingDialog() {
        // Only stopSpinner is called here; the stored dialog reference is kept.
        loadingDialog?.stopSpinner()
    }
}
