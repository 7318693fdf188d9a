/*
 * Runs the camera screen's shutter tap. It first checks the camera permission through the
 * activity's CameraHelper host. If the permission is missing, it shows a dialog that can grant it
 * or close the screen. If it is granted, it logs two analytics events and takes the current
 * preview frame. That frame goes to OcrActivity.translateImage and is also shown as a still image
 * under the result area.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.binding.CameraBinding;
import app.data.Analytics;
import app.data.CameraPermissionAction;
import app.data.FinishActivityAction;
import app.ui.dialog.ConnectTipDialog;
import com.ai.translator.free.R;
import com.ai.translator.free.activity.OcrActivity;
import com.ai.translator.free.manager.CameraHelper;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.ktx.ParametersBuilder;

import java.lang.ref.WeakReference;

public final class ShutterClickListener implements View.OnClickListener {
    public final OcrActivity activity;

    public ShutterClickListener(OcrActivity ocrActivity) {
        this.activity = ocrActivity;
    }

    @Override
    public final void onClick(View view) {
        OcrActivity activity = this.activity;
        CameraHelper helper = activity.cameraHelper;
        // The host is held weakly. If the activity has already been collected, granted stays false
        // and the tap does nothing: no dialog and no capture.
        WeakReference<AppCompatActivity> host = helper.host;
        AppCompatActivity hostActivity = host.get();
        boolean granted;
        if (hostActivity == null) {
            granted = false;
        } else {
            // A result of 0 is PackageManager.PERMISSION_GRANTED. Any other result counts as
            // denied and leads to the permission dialog.
            granted = hostActivity.checkSelfPermission("android.permission.CAMERA") == 0;
            if (!granted) {
                // 32: the sixth argument takes its default value
                new ConnectTipDialog(new CameraPermissionAction(hostActivity, helper), new FinishActivityAction(hostActivity),
                        hostActivity.getString(R.string.camera_permission_dialog_title),
                        hostActivity.getString(R.string.camera_permission_dialog_content), hostActivity.getString(R.string.settings), null,
                        32).show(hostActivity.getSupportFragmentManager(), "PermissionTips");
            }
        }
        // Only a tap with the permission held reaches the capture. A denied tap ends once the
        // dialog is shown, and the user must tap again after granting.
        if (granted) {
            Bundle bundle = new Bundle();
            bundle.putString("source", "ocr");
            FirebaseAnalytics analytics = Analytics.analytics;
            Bundle params = new Bundle();
            params.putString("source", "ocr");
            analytics.logEvent("translate_all", params);
            OcrControlsVisibilityParams paramsBuild = new OcrControlsVisibilityParams(activity);
            paramsBuild.invoke(new ParametersBuilder());
            FirebaseAnalytics ocrAnalytics = Analytics.analytics;
            ParametersBuilder builder = new ParametersBuilder();
            // The "ocr_clik" parameters are whatever OcrControlsVisibilityParams puts into this
            // builder. getBundle then hands them to logEvent.
            paramsBuild.invoke(builder);
            Bundle ocrParams = builder.getBundle();
            ocrAnalytics.logEvent("ocr_clik", ocrParams);
            // The preview bitmap is kept in capturedBitmap and the same bitmap is shown in
            // back. The shutter is disabled so a second tap cannot start another recognition.
            activity.translateImage(activity.capturedBitmap = ((CameraBinding) activity.getBinding()).preview.getBitmap());
            ((CameraBinding) activity.getBinding()).back.setImageBitmap(activity.capturedBitmap);
            ((CameraBinding) activity.getBinding()).back.setVisibility(View.VISIBLE);
            ((CameraBinding) activity.getBinding()).resultCl.setVisibility(View.VISIBLE);
            ((CameraBinding) activity.getBinding()).translate.setEnabled(false);
        }
    }
}
