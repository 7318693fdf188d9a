/*
 * Handles the open button of a VpnGuideDialog: it runs the positive callback when one is set and
 * logs a "show_connect" analytics event, but unlike the close button it leaves the dialog showing.
 */
package app.ui.dialog;

import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.data.Analytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class OpenClickListener implements View.OnClickListener {
    public final VpnGuideDialog dialog;

    @Override
    public final void onClick(View view) {
        VpnGuideDialog vpnGuideDialog = dialog;
        Function0<Unit> callback = vpnGuideDialog.onPositiveClick;
        if (callback != null) {
            callback.invoke();
        }
        FirebaseAnalytics firebaseAnalytics = Analytics.analytics;
        if (firebaseAnalytics != null) {
            Bundle bundle = new Bundle();
            firebaseAnalytics.logEvent("show_connect", bundle);
            return;
        }
        // Throws when the shared analytics instance was never set; the callback has already run by
        // then.
        Intrinsics.throwUninitializedPropertyAccessException("analytics");
        throw null;
    }

    public OpenClickListener(VpnGuideDialog vpnGuideDialog) {
        this.dialog = vpnGuideDialog;
    }
}
