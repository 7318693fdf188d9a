/*
 * Handles the VPN permission result on the index screen. It always clears AppState.isVpnStarting.
 * On RESULT_OK it dismisses the guide dialog if one is open and opens VpnActivity with autoConnect
 * set to true. A refusal does nothing more.
 */
package app.ui;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.ui.dialog.VpnGuideDialog;

import app.data.AppState;
import com.ai.translator.free.activity.IndexActivity;
import com.ai.translator.free.activity.VpnActivity;

import kotlin.ResultKt;

public final class IndexVpnPermissionCallback implements ActivityResultCallback<ActivityResult> {
    public final IndexActivity indexActivity;

    public IndexVpnPermissionCallback(IndexActivity indexActivity) {
        this.indexActivity = indexActivity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        IndexActivity indexActivity = this.indexActivity;
        // Cleared before the result check, so a refused or cancelled request also ends the
        // starting state.
        AppState.isVpnStarting = false;
        // -1 即 RESULT_OK
        if (result.getResultCode() == -1) {
            try {
                // vpnDialog may be null and is dismissed only when present. Any Throwable in this
                // block is caught instead of propagating.
                VpnGuideDialog vpnDialog = indexActivity.guideDialog;
                if (vpnDialog != null) {
                    vpnDialog.dismiss();
                }
                // The dialog is dismissed before VpnActivity starts, so it is not left over the
                // index screen.
                Intent vpnIntent = new Intent(indexActivity, VpnActivity.class);
                vpnIntent.putExtra("autoConnect", true);
                indexActivity.startActivity(vpnIntent);
            } catch (Throwable e) {
                ResultKt.createFailure(e);
            }
        }
    }
}
