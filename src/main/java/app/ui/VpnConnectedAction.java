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
public final class VpnConnectedAction extends Lambda implements Function0 {
    public final VpnActivity this$0;

    public VpnConnectedAction(VpnActivity vpnActivity) {
        super(0);
        this.this$0 = vpnActivity;
    }

    @Override
    public Object invoke() {
        this.this$0.changeButtonEnable(true);
        if (AppState.vpnState != 0) {
            Intent intent = new Intent(this.this$0, VpnResultActivity.class);
            intent.putExtra("isConnected", false);
            this.this$0.startActivity(intent);
        }
        return Unit.INSTANCE;
    }
}
