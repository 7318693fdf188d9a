/*
 * A no-argument callback on VpnActivity that reports a VPN result that is not connected. Whether
 * the result screen opens depends on the shared AppState.vpnState.
 */
package app.ui;

import android.content.Intent;

import app.data.AppState;
import com.ai.translator.free.activity.VpnActivity;
import com.ai.translator.free.activity.VpnResultActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Re-enables the VPN button first, then opens the result screen with isConnected false, unless
 * vpnState is 0.
 */
public final class VpnConnectFailedAction extends Lambda implements Function0 {
    public final VpnActivity hostActivity;

    public VpnConnectFailedAction(VpnActivity vpnActivity) {
        super(0);
        this.hostActivity = vpnActivity;
    }

    @Override
    public Object invoke() {
        // This runs before the check, so the button is re-enabled even when vpnState is 0 and no
        // screen opens.
        this.hostActivity.changeButtonEnable(true);
        // vpnState is read when invoke runs, not when the action is created, so the state at that
        // moment decides whether the screen opens.
        if (AppState.vpnState != 0) {
            Intent intent = new Intent(this.hostActivity, VpnResultActivity.class);
            intent.putExtra("isConnected", false);
            this.hostActivity.startActivity(intent);
        }
        return Unit.INSTANCE;
    }
}
