/*
 * Opens the VPN screen and closes the main screen. The autoConnect extra is true only when no VPN
 * connection is active.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.data.AiVpn;
import com.ai.translator.free.activity.MainActivity;
import com.ai.translator.free.activity.VpnActivity;

public final class MainVpnClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainVpnClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        // For example, isConnected() returning true gives autoConnect false.
        boolean autoConnect = !AiVpn.INSTANCE.isConnected();
        Intent intent = new Intent(activity, VpnActivity.class);
        intent.putExtra("autoConnect", autoConnect);
        activity.startActivity(intent);
        // Finishing removes MainActivity from the back stack.
        activity.finish();
    }
}
