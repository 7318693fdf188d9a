/*
 * Main screen that wires three layout areas to OCR, text and VPN click handlers. On each resume it
 * posts the VPN guide runnable and loads ads. A native ad is shown only when at least 10.5 seconds
 * have passed since AdManager.lastLoadTime. ResumeTimestampReset is passed as the shown callback
 * and rewrites that time, so this shared timestamp throttles how often the ad appears.
 */
package com.ai.translator.free.activity

import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.ads.AdManager
import app.binding.MainScreenBinding
import app.ui.BaseBindingActivity
import app.ui.CameraPermissionCallback
import app.ui.HomeTextClickListener
import app.ui.VpnGuideRunnable
import app.ui.IndexOcrClick
import app.ui.IndexVpnClick
import app.ui.IndexVpnPermissionCallback
import app.ui.dialog.VpnGuideDialog
import com.ai.translator.free.R

/**
 * 主界面Activity
 */
class IndexActivity : BaseBindingActivity<ViewBinding>() {

    var isActive: Boolean = false
        private set
    @JvmField
    var isAdShown = false
    var vpnGuideShowing = false
    @JvmField
    internal var guideDialog: VpnGuideDialog? = null
    
    /**
     * Result launchers are created as property initializers because registerForActivityResult must
     * be called before the activity reaches STARTED.
     */
    val vpnLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        IndexVpnPermissionCallback(this)
    )

    /**
     * 权限申请启动器
     */
    val cameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        CameraPermissionCallback(this)
    )
    
    override fun inflateBinding(): ViewBinding {
        return MainScreenBinding.inflate(layoutInflater)
    }
    
    override fun initView() {
    }

    /**
     * binding is typed as ViewBinding, so each access is cast to MainScreenBinding. The cast holds
     * only while inflateBinding returns that type.
     */
    override fun initData() {
        (binding as MainScreenBinding).headerLayout.setOnClickListener(
            IndexOcrClick(this)
        )
        (binding as MainScreenBinding).footerLayout.setOnClickListener(
            HomeTextClickListener(this)
        )
        (binding as MainScreenBinding).contentLayout.setOnClickListener(
            IndexVpnClick(this)
        )
    }
    
    override fun onResume() {
        super.onResume()
        binding.root.post(VpnGuideRunnable(this))
        AdManager.loadAd(AdManager.slots[82])
        // A new coroutine is launched on every resume, and a null job from loadIndexNativeAd skips
        // the wait. Example: a last load 8,000 ms ago gives 8000 < 10500, so no ad is shown.
        lifecycleScope.launchWhenResumed {
            // 等待广告加载，距上次记录超过 10.5 秒才展示原生广告
            AdManager.loadIndexNativeAd()?.join()
            val currentTime = System.currentTimeMillis()
            if ((currentTime - AdManager.lastLoadTime) >= 10500.toDouble()) {
                AdManager.showNative(
                    lifecycle = this@IndexActivity.lifecycle,
                    placement = AdManager.slots[83],
                    container = (binding as MainScreenBinding).adContainer,
                    isSmallNative = true,
                    fallbackImage =  R.mipmap.ad_place_small,
                    shown = ResumeTimestampReset
                )
            }
        }
    }
    
    override fun onBackPressed() {
        // Passing true sends the whole task to the background even when this activity is not its
        // root, instead of finishing it.
        moveTaskToBack(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        isActive = false
    }
}
