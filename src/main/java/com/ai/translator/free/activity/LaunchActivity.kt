/*
 * Launch screen that attaches translate and VPN handlers to two images. When AiVpn is not
 * connected, it shows a VPN guide dialog, and either of the dialog's buttons clears
 * vpnGuideShowing. Each start logs a front_show event unless AppState.skipFrontShow is set, in
 * which case the flag is cleared instead.
 */
package com.ai.translator.free.activity

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.ads.AdManager
import app.binding.PhotoCardBinding
import app.data.AiVpn
import app.data.Analytics
import app.data.AppState
import app.ui.BaseBindingActivity
import app.ui.LaunchTranslateClick
import app.ui.LaunchVpnClick
import app.ui.dialog.VpnGuideDialog
import kotlinx.coroutines.delay

/**
 * 启动页Activity
 */
class LaunchActivity : BaseBindingActivity<ViewBinding>() {

    var vpnGuideShowing = false
    
    override fun inflateBinding(): ViewBinding {
        return PhotoCardBinding.inflate(layoutInflater)
    }
    
    override fun initView() {
    }

    override fun initData() {
        (binding as PhotoCardBinding).photoImage.setOnClickListener(
           LaunchTranslateClick(this)
        )
        (binding as PhotoCardBinding).badgeImage.setOnClickListener(
           LaunchVpnClick(this)
        )
        // The guide is offered only while AiVpn reports no connection.
        if (!AiVpn.isConnected()) {
            val dialog = VpnGuideDialog().apply {
                onPositiveClick = { 
                    vpnGuideShowing = false
                    VpnActivity.start(this@LaunchActivity, true)
                    dismiss()
                }
                onNegativeClick = { 
                    vpnGuideShowing = false
                }
            }
            // The flag is raised before show and lowered by either button, so code in this
            // activity can tell whether the guide is on screen.
            vpnGuideShowing = true
            dialog.show(supportFragmentManager, "VpnGuide")
        }
    }
    
    override fun onStart() {
        super.onStart()
        // skipFrontShow suppresses exactly one report: it is cleared here, so the following
        // onStart logs again.
        if (AppState.skipFrontShow) {
            AppState.skipFrontShow = false
        } else {
            // 首页曝光上报
            Analytics.analytics.logEvent("front_show", Bundle())
        }
    }
    
    override fun onResume() {
        super.onResume()
        lifecycleScope.launchWhenResumed {
            AdManager.loadAd(AdManager.slots[73])?.join()
            delay(500)
            if (!vpnGuideShowing) {
            }
        }
    }
    
    override fun onBackPressed() {
        // With false, the task is moved back only if this activity is the task root; otherwise the
        // call does nothing and the back press is still consumed.
        moveTaskToBack(false)
    }

    override val isFullScreen = true
    
    override fun onDestroy() {
        (binding as PhotoCardBinding).frameLayout.removeAllViews()
        super.onDestroy()
    }

}
