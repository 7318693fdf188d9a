/*
 * Handles the result of the camera permission request. A grant logs an analytics event and hands
 * the OCR-opening action, with the activity, to AdManager.showAdThen. A denial may open a tip
 * dialog. Both branches work only through the IndexActivity captured at construction, so that
 * activity supplies the strings, fragment manager and rationale check.
 */
package app.ui;

import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;

import app.ads.AdManager;
import app.data.Analytics;
import app.ui.dialog.ConnectTipDialog;
import com.ai.translator.free.R;
import com.ai.translator.free.activity.IndexActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Handles the camera permission result. A grant logs "ocr_ag" and then goes to OcrActivity behind
 * an ad. This path uses OpenOcrAfterGrantAction, not OpenOcrOnClickAction.
 */
public final class CameraPermissionCallback implements ActivityResultCallback<Boolean> {
    /**
     * Activity that owns the permission request; every branch below reads from or starts through
     * it.
     */
    public final IndexActivity indexActivity;

    public CameraPermissionCallback(IndexActivity indexActivity) {
        this.indexActivity = indexActivity;
    }

    @Override
    public final void onActivityResult(Boolean cameraPermissionGranted) {
        if (cameraPermissionGranted) {
            String event = "ocr_ag";
            FirebaseAnalytics firebaseAnalytics = Analytics.analytics;
            firebaseAnalytics.logEvent(event, new Bundle());

            OpenOcrAfterGrantAction openOcrAction = new OpenOcrAfterGrantAction(indexActivity);
            AdManager adManager = AdManager.INSTANCE;
            adManager.showAdThen(indexActivity, openOcrAction);
        } else {
            // 用户选择了不再询问时，提示去设置中开启权限
            if (!indexActivity.shouldShowRequestPermissionRationale("android.permission.CAMERA")) {
                // Reached only when the rationale check is false after a denial. The dialog's main
                // action opens app settings for this activity and its other action does nothing.
                // The title, content and button texts come from the activity's string resources.
                ConnectTipDialog dialog = new ConnectTipDialog(new OpenAppSettingsAction(indexActivity), NoOpAction.instance, indexActivity.getString(R.string.camera_permission_dialog_title), indexActivity.getString(R.string.camera_permission_dialog_content), indexActivity.getString(R.string.settings), null, 32);
                // The "PermissionTips" tag lets the fragment manager find this dialog again by
                // name.
                dialog.show(indexActivity.getSupportFragmentManager(), "PermissionTips");

            }
        }
    }
}
