package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ai.translator.free.activity.MainActivity;
import com.ai.translator.free.activity.VpnResultActivity;

/**
 * Click listener on the VPN result screen. It opens the text screen (MainActivity) and then
 * finishes the result screen, so pressing back from the text screen does not return here.
 */
public final class VpnResultTextClick implements View.OnClickListener {
    public final VpnResultActivity activity;

    public VpnResultTextClick(VpnResultActivity vpnResultActivity) {
        this.activity = vpnResultActivity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
