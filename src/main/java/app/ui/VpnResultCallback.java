package app.ui;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.ui.dialog.VpnGuideDialog;

import app.data.AppState;
import com.ai.translator.free.activity.IndexActivity;
import com.ai.translator.free.activity.VpnActivity;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class VpnResultCallback implements ActivityResultCallback<ActivityResult> {
    public final IndexActivity indexActivity;

    public VpnResultCallback(IndexActivity indexActivity) {
        this.indexActivity = indexActivity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        IndexActivity indexActivity = this.indexActivity;
        int initialValue = IndexActivity.INITIAL_VALUE;
        Intrinsics.checkNotNullParameter(indexActivity, "this$0");
        // This is cleared on every result, cancellation included, so a cancelled prompt does not
        // leave the flag set.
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
                Intrinsics.checkNotNullParameter(indexActivity, "activity");
                Intent intent2 = new Intent(indexActivity, VpnActivity.class);
                intent2.putExtra("autoConnect", true);
                indexActivity.startActivity(intent2);
            } catch (Throwable e) {
                ResultKt.createFailure(e);
            }
        }
    }
}
