/*
 * Opens VpnActivity from the start screen right after logging an event, with no ad step in
 * between.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.data.Analytics;
import com.ai.translator.free.activity.LaunchActivity;
import com.ai.translator.free.activity.VpnActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Start-screen VPN entry. It logs "front_vpn", then opens VpnActivity with autoConnect=false;
 * IndexVpnPermissionCallback sends true after RESULT_OK.
 */
public final class LaunchVpnClick implements View.OnClickListener {
    public final LaunchActivity activity;

    public LaunchVpnClick(LaunchActivity launchActivity) {
        this.activity = launchActivity;
    }

    @Override
    public final void onClick(View view) {
        String event = "front_vpn";
        FirebaseAnalytics firebaseAnalytics = Analytics.analytics;
        firebaseAnalytics.logEvent(event, new Bundle());

        Intent intent = new Intent(activity, VpnActivity.class);
        // The extra is set to false explicitly here, whereas OpenVpnAction leaves it off the
        // intent altogether, so this entry always passes a definite value.
        intent.putExtra("autoConnect", false);
        activity.startActivity(intent);
    }
}
