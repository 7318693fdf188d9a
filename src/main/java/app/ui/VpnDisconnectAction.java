/*
 * Opens VpnResultActivity with isConnected set to false, but only when AppState.vpnState is
 * non-zero. With a state of 0 it does nothing, and either way it returns Unit.
 */
package app.ui;

import android.content.Intent;

import app.data.AppState;
import com.ai.translator.free.activity.VpnActivity;
import com.ai.translator.free.activity.VpnResultActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VpnDisconnectAction extends Lambda<Unit> implements Function0<Unit> {
    public final VpnActivity hostActivity;

    public VpnDisconnectAction(VpnActivity vpnActivity) {
        super(0);
        this.hostActivity = vpnActivity;
    }

    @Override
    public Unit invoke() {
        // Every non-zero state, positive or negative, takes this branch.
        if (AppState.vpnState != 0) {
            VpnActivity vpnActivity = this.hostActivity;
            Intent intent = new Intent(this.hostActivity, VpnResultActivity.class);
            intent.putExtra("isConnected", false);
            vpnActivity.startActivity(intent);
        }
        return Unit.INSTANCE;
    }
}
