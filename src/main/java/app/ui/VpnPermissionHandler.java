/*
 * Handles the result of the VPN permission request: granting logs an allow event and starts the
 * connection toggle, while any other result logs a refuse event and shows a toast.
 */
package app.ui;

import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.ai.translator.free.R;
import com.ai.translator.free.activity.VpnActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.data.Analytics;
import app.data.AppState;

public final class VpnPermissionHandler implements ActivityResultCallback<ActivityResult> {
    public final VpnActivity activity;
    public VpnPermissionHandler(VpnActivity vpnActivity) {
        this.activity = vpnActivity;
    }
    @Override
    public final void onActivityResult(ActivityResult result) {
        VpnActivity activity = this.activity;
        // Cleared before checking the result so the flag resets whether the user allowed, refused
        // or dismissed the dialog.
        AppState.requestingPermission = false;
        // -1 is Activity.RESULT_OK
        if (result.getResultCode() == -1) {
            FirebaseAnalytics analytics = Analytics.analytics;
            Bundle bundle = new Bundle();
            analytics.logEvent("homeVpn_permission_allow", bundle);
            activity.toggleConnection();
        } else {
            FirebaseAnalytics analytics = Analytics.analytics;
            Bundle bundle = new Bundle();
            analytics.logEvent("homeVpn_permission_refuse", bundle);
            String message = activity.getString(R.string.vpn_permission_denied);
            Toasts.toast(message);
        }
    }
}
