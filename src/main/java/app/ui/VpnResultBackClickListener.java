package app.ui;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.ai.translator.free.activity.VpnResultActivity;

public final class VpnResultBackClickListener implements View.OnClickListener {
    public final VpnResultActivity activity;
    public VpnResultBackClickListener(VpnResultActivity vpnResultActivity) {
        this.activity = vpnResultActivity;
    }
    @Override
    public final void onClick(View view) {
        // Upcast to ComponentActivity to reach its back dispatcher; the clicked view itself is not
        // used.
        ComponentActivity activity = this.activity;
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
