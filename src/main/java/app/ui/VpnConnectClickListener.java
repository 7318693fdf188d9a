package app.ui;

import android.view.View;

import com.ai.translator.free.activity.VpnActivity;

/**
 * Click listener that calls VpnActivity.connect on every tap. It holds no state, so each tap
 * reaches connect again.
 */
public final class VpnConnectClickListener implements View.OnClickListener {
    public final VpnActivity activity;

    public VpnConnectClickListener(VpnActivity vpnActivity) {
        this.activity = vpnActivity;
    }

    @Override
    public final void onClick(View view) {
        VpnActivity activity = this.activity;
        activity.connect();
    }
}
