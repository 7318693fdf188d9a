/*
 * Handles the VPN permission result for the language screen. It clears the requesting flag in
 * every case. On RESULT_OK (-1), it logs the allow event, shows the connecting dialog and starts
 * ChooseLanguageConnectTask. Otherwise it logs the refusal, finishes the screen and shows a
 * permission-denied toast.
 */
package app.ui;

import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.data.Analytics;
import app.data.AppState;
import com.ai.translator.free.R;
import com.ai.translator.free.activity.ChooseLanguageActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class ChooseLanguageVpnPermissionCallback implements ActivityResultCallback {
    public final ChooseLanguageActivity activity;

    public ChooseLanguageVpnPermissionCallback(ChooseLanguageActivity chooseLanguageActivity) {
        this.activity = chooseLanguageActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ChooseLanguageActivity activity = this.activity;
        ActivityResult result = (ActivityResult) obj;
        AppState.requestingVpnPermission = false;
        if (result.getResultCode() == -1) {
            FirebaseAnalytics analytics = Analytics.analytics;
            Bundle bundle = new Bundle();
            analytics.logEvent("languageVpn_permission_allow", bundle);
            activity.showLoadingDialog(activity.getString(R.string.connecting));
            // Loading is shown first, then ChooseLanguageConnectTask goes to the activity's lifecycle
            // scope.
            new ChooseLanguageConnectTask(activity).start();
        } else {
            FirebaseAnalytics analytics = Analytics.analytics;
            Bundle bundle = new Bundle();
            analytics.logEvent("languageVpn_permission_refuse", bundle);
            // The launching screen receives RESULT_OK (-1) even though permission was refused.
            activity.setResult(-1);
            activity.finish();
            String string = activity.getString(R.string.vpn_permission_denied);
            Toasts.toast(string);
        }
    }
}
