package app.ui;

import app.binding.ChatScreenBinding;
import com.ai.translator.free.R;
import com.ai.translator.free.activity.MainActivity;

/**
 * Switches the chat screen to its VPN-off look: the mic icon, the loading icon on cameraImage and
 * the off tip text. It touches views, so it must run on the main thread.
 */
public final class MainVpnOffAction extends i.t.b.l_2 implements i.t.a.a {
    public final MainActivity mainActivity;

    public MainVpnOffAction(MainActivity mainActivity) {
        super(0);
        this.mainActivity = mainActivity;
    }

    @Override
    public Object b() {
        int defaultFlag = MainActivity.DEFAULT_FLAG;
        ((ChatScreenBinding) mainActivity.getBinding()).micImage.setImageResource(R.drawable.ic_vpn_off);
        ((ChatScreenBinding) mainActivity.getBinding()).cameraImage.setImageResource(R.drawable.ic_switch_loading);
        ((ChatScreenBinding) mainActivity.getBinding()).statusText.setText(mainActivity.getString(R.string.vpn_tips_off));
        return i.m_2.a;
    }
}
