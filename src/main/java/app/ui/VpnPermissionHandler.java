package app.ui;

import android.os.Bundle;

import com.ai.translator.free.R;
import com.ai.translator.free.activity.VpnActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.data.Analytics;
import app.data.AppState;

public final class VpnPermissionHandler implements f.a.e.b {
    public final VpnActivity activity;
    public VpnPermissionHandler(VpnActivity vpnActivity) {
        this.activity = vpnActivity;
    }
    @Override
    public final void a(Object obj) {
        VpnActivity activity = this.activity;
        f.a.e.a result = (f.a.e.a) obj;
        // Cleared before either branch, so the flag is reset whether the user allows or refuses
        // the permission.
        AppState.requestingPermission = false;
        // -1 is Activity.RESULT_OK
        if (result.o == -1) {
            FirebaseAnalytics analytics = Analytics.analytics;
            // Analytics must be set before this result arrives; otherwise this throws and connect
            // is never reached.
            if (analytics == null) {
                i.t.b.k_2.l("analytics");
                throw null;
            }
            Bundle bundle = new Bundle();
            analytics.a.c(null, "homeVpn_permission_allow", bundle, false, true, null);
            activity.connect();
        } else {
            FirebaseAnalytics analytics = Analytics.analytics;
            if (analytics == null) {
                i.t.b.k_2.l("analytics");
                throw null;
            }
            Bundle bundle = new Bundle();
            analytics.a.c(null, "homeVpn_permission_refuse", bundle, false, true, null);
            String message = activity.getString(R.string.vpn_permission_denied);
            f.t.b.r(message);
        }
    }
}
