/*
 * Handles the home-screen OCR click. It logs "home_ocr" first, then branches on the camera
 * permission. If the permission is held, it goes on to OCR through AdManager.showAdThen. Otherwise
 * it logs "ocr_give" and asks for the permission through the activity's launcher.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import app.ads.AdManager;
import app.data.Analytics;
import com.ai.translator.free.activity.IndexActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class IndexOcrClick implements View.OnClickListener {
    public final IndexActivity activity;

    public IndexOcrClick(IndexActivity indexActivity) {
        this.activity = indexActivity;
    }

    @Override
    public final void onClick(View view) {
        String event = "home_ocr";
        FirebaseAnalytics firebaseAnalytics = Analytics.analytics;
        firebaseAnalytics.logEvent(event, new Bundle());

        // 0 is PackageManager.PERMISSION_GRANTED, so any other result takes the request branch.
        if (activity.checkSelfPermission("android.permission.CAMERA") == 0) {
            // 下一步
            OpenOcrOnClickAction openOcrAction = new OpenOcrOnClickAction(activity);
            AdManager adManager = AdManager.INSTANCE;
            adManager.showAdThen(activity, openOcrAction);
        } else {
            String permissionEvent = "ocr_give";
            FirebaseAnalytics permissionAnalytics = Analytics.analytics;
            permissionAnalytics.logEvent(permissionEvent, new Bundle());

            // 无相机权限时发起权限请求
            activity.getCameraPermissionLauncher().launch("android.permission.CAMERA", null);

        }
    }
}
