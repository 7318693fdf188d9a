package app.ui;

import app.binding.ChatScreenBinding;
import com.ai.translator.free.R;
import com.ai.translator.free.activity.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Switches the chat screen to its VPN-off look: the VPN-off icon, the loading icon on vpnSwitch and
 * the off tip text. It touches views, so it must run on the main thread.
 */
public final class MainVpnConnectingAction extends Lambda<Unit> implements Function0<Unit> {
    public final MainActivity mainActivity;

    public MainVpnConnectingAction(MainActivity mainActivity) {
        super(0);
        this.mainActivity = mainActivity;
    }

    @Override
    public Unit invoke() {
        ((ChatScreenBinding) mainActivity.getBinding()).vpnStateIv.setImageResource(R.drawable.ic_vpn_off);
        ((ChatScreenBinding) mainActivity.getBinding()).vpnSwitch.setImageResource(R.drawable.ic_switch_loading);
        ((ChatScreenBinding) mainActivity.getBinding()).vpnTips.setText(mainActivity.getString(R.string.vpn_tips_off));
        return Unit.INSTANCE;
    }
}
