package app.ui;

import androidx.lifecycle.Observer;

import app.common.ActionHelper;
import com.ai.translator.free.R;
import com.ai.translator.free.activity.VpnActivity;

/**
 * Observes the connection status and re-enables controls on every value. 113 shows nothing and 114
 * shows only the no-network tip. Any other value runs VpnConnectFailedAction, then shows the
 * connect-failed tip and the disconnected state.
 */
public final class VpnStatusObserver implements Observer<Integer> {
    public final VpnActivity activity;

    public VpnStatusObserver(VpnActivity vpnActivity) {
        this.activity = vpnActivity;
    }

    @Override
    public final void onChanged(Integer value) {
        VpnActivity activity = this.activity;
        // Unboxing throws if the observed value is null.
        Integer status = (Integer) value;
        int intValue = status;
        activity.changeButtonEnable(true);
        if (intValue != 113) {
            // 114 signals that no network is available
            if (intValue == 114) {
                String string = activity.getString(R.string.no_network_tips);
                Toasts.toast(string);
                return;
            }
            ActionHelper.INSTANCE.run(activity, new VpnConnectFailedAction(activity));
        }
        if (intValue != 113) {
            String string;
            if (intValue != 114) {
                string = activity.getString(R.string.connect_failed);
            } else {
                string = activity.getString(R.string.no_network_tips);
            }
            Toasts.toast(string);
            activity.showUnconnected();
        }
    }
}
