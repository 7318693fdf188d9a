/*
 * Opens the OCR screen from the VPN result screen and then finishes the result screen, so pressing
 * back in OCR does not return to it; the clicked view is ignored.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ai.translator.free.activity.OcrActivity;
import com.ai.translator.free.activity.VpnResultActivity;

public final class VpnResultOcrClickListener implements View.OnClickListener {
    public final VpnResultActivity activity;
    public VpnResultOcrClickListener(VpnResultActivity vpnResultActivity) {
        this.activity = vpnResultActivity;
    }
    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        activity.startActivity(new Intent(activity, OcrActivity.class));
        activity.finish();
    }
}
