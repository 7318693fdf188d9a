/*
 * LiveData observer that the main screen uses for VPN connect status codes.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.ai.translator.free.activity.MainActivity;

public final class VpnConnectStatusObserver implements Observer {
    public final MainActivity mainActivity;

    public VpnConnectStatusObserver(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // The value must be an Integer. Any other type fails this cast, and a null value fails on
        // intValue.
        Integer connectStatus = (Integer) obj;

        connectStatus.intValue();
    }

}
