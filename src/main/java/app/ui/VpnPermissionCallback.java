package app.ui;

import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LifecycleOwnerKt;

import app.data.Analytics;
import app.data.AppState;
import com.ai.translator.free.R;
import com.ai.translator.free.activity.ChooseLanguageActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Handles the result of the VPN permission request made from the language screen.
 */
public final class VpnPermissionCallback implements ActivityResultCallback {
    public final ChooseLanguageActivity activity;

    public VpnPermissionCallback(ChooseLanguageActivity chooseLanguageActivity) {
        this.activity = chooseLanguageActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ChooseLanguageActivity activity = this.activity;
        ActivityResult result = (ActivityResult) obj;
        // The flag is cleared before branching, so it is reset on both the allow path and the
        // refuse path.
        AppState.requestingVpnPermission = false;
        // -1 is RESULT_OK, meaning the user allowed the VPN.
        if (result.getResultCode() == -1) {
            new Bundle();
            FirebaseAnalytics analytics = Analytics.analytics;
            Bundle bundle = new Bundle();
            analytics.a.c(null, "languageVpn_permission_allow", bundle, false, true, null);
            activity.getString(R.string.connecting);
            activity.showLoading();
            // Loading is shown first, then VpnConnectCoroutine goes to the activity's lifecycle
            // scope.
            g.e.b.f.a.B0(LifecycleOwnerKt.getLifecycleScope(activity), null, null, new VpnConnectCoroutine(activity, null), 3, null);
        } else {
            new Bundle();
            FirebaseAnalytics analytics = Analytics.analytics;
            Bundle bundle = new Bundle();
            analytics.a.c(null, "languageVpn_permission_refuse", bundle, false, true, null);
            // Refusal still returns RESULT_OK (-1) to the caller before finishing.
            activity.setResult(-1);
            activity.finish();
            String string = activity.getString(R.string.vpn_permission_denied);
            f.t.b.r(string);
        }
    }
}
