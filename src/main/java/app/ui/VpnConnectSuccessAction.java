/*
 * A no-argument callback on VpnActivity that reports a connected VPN result. It reads the shared
 * AppState.vpnState and always re-enables the button before returning Unit.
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
 * Opens the result screen with isConnected true, unless vpnState is 0. The button is re-enabled
 * afterwards in both cases.
 */
public final class VpnConnectSuccessAction extends Lambda<Unit> implements Function0<Unit> {
    public final VpnActivity hostActivity;

    public VpnConnectSuccessAction(VpnActivity vpnActivity) {
        super(0);
        this.hostActivity = vpnActivity;
    }

    @Override
    public Unit invoke() {
        // When vpnState is 0, no screen opens and the only effect left is re-enabling the button.
        if (AppState.vpnState != 0) {
            Intent intent = new Intent(this.hostActivity, VpnResultActivity.class);
            intent.putExtra("isConnected", true);
            this.hostActivity.startActivity(intent);
        }
        // startActivity returns before the new screen appears, so the button is enabled again
        // while VpnResultActivity is still being started.
        this.hostActivity.changeButtonEnable(true);
        return Unit.INSTANCE;
    }
}
