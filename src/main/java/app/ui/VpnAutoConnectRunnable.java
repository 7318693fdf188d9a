/*
 * A Runnable that calls VpnActivity.connect when it is run. This lets a connect be posted for
 * later instead of being called straight away.
 */
package app.ui;

import com.ai.translator.free.activity.VpnActivity;

public final class VpnAutoConnectRunnable implements Runnable {
    public final VpnActivity activity;

    public VpnAutoConnectRunnable(VpnActivity vpnActivity) {
        this.activity = vpnActivity;
    }

    @Override
    public final void run() {
        VpnActivity activity = this.activity;
        activity.connect();
    }
}
