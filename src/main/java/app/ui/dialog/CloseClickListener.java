/*
 * Handles the close button of a VpnGuideDialog: it runs the negative callback when one is set,
 * dismisses the dialog, then logs a "show_close" analytics event with an empty bundle.
 */
package app.ui.dialog;

import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.data.Analytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class CloseClickListener implements View.OnClickListener {
    public final VpnGuideDialog dialog;

    @Override
    public final void onClick(View view) {
        VpnGuideDialog vpnGuideDialog = dialog;
        Function0<Unit> callback = vpnGuideDialog.onNegativeClick;
        if (callback != null) {
            callback.invoke();
        }
        vpnGuideDialog.dismiss();
        FirebaseAnalytics firebaseAnalytics = Analytics.analytics;
        if (firebaseAnalytics != null) {
            Bundle bundle = new Bundle();
            firebaseAnalytics.logEvent("show_close", bundle);
            return;
        }
        // If the shared analytics instance was never set, this throws after the callback and
        // dismiss have already run, so the dialog still closes but the event is not logged.
        Intrinsics.throwUninitializedPropertyAccessException("analytics");
        throw null;
    }

    public CloseClickListener(VpnGuideDialog vpnGuideDialog) {
        this.dialog = vpnGuideDialog;
    }
}
