/*
 * Click listener that routes the VPN screen's back button to the activity's back handling; the
 * clicked view is not used.
 */
package app.ui;

import android.view.View;

import com.ai.translator.free.activity.VpnActivity;

public final class VpnBackClickListener implements View.OnClickListener {
    public final VpnActivity activity;
    public VpnBackClickListener(VpnActivity vpnActivity) {
        this.activity = vpnActivity;
    }
    @Override
    public final void onClick(View view) {
        VpnActivity activity = this.activity;
        activity.onBackPressed();
    }
}
