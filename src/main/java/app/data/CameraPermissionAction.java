/*
 * Runs when camera permission is missing. It either asks for the permission again through the
 * camera helper or opens this app's page in system settings so the user can grant it there.
 */
package app.data;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import com.ai.translator.free.manager.CameraHelper;

import java.lang.ref.WeakReference;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Handles a denied camera permission: asks again or opens the app's settings page
public final class CameraPermissionAction extends Lambda implements Function0 {
    public final AppCompatActivity activity;
    public final CameraHelper cameraHelper;

    @Override
    public Object invoke() {
        // True when the user denied the permission before without blocking further requests, so
        // asking again can still show the system dialog.
        if (activity.shouldShowRequestPermissionRationale("android.permission.CAMERA")) {
            cameraHelper.requestPermission();
        } else {
            // Settings are opened from the helper's weakly held activity, so nothing happens if
            // that activity is already gone.
            WeakReference<AppCompatActivity> host = cameraHelper.host;
            Activity hostActivity = host.get();
            if (hostActivity != null) {
                // Open the application details page in the system settings
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // A package URI built from the host's package name makes the settings screen show
                // this app.
                intent.setData(Uri.fromParts("package", hostActivity.getPackageName(), null));
                try {
                    hostActivity.startActivity(intent);
                } catch (Throwable e) {
                    // A failure here, such as no screen handling the intent, is wrapped and
                    // discarded, so invoke still returns Unit.
                    ResultKt.createFailure(e);
                }
            }
        }
        return Unit.INSTANCE;
    }

    public CameraPermissionAction(AppCompatActivity activity, CameraHelper cameraHelper) {
        super(0);
        this.activity = activity;
        this.cameraHelper = cameraHelper;
    }
}
