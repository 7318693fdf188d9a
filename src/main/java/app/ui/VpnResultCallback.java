package app.ui;

import android.content.Intent;

import app.data.AppState;
import com.ai.translator.free.activity.IndexActivity;
import com.ai.translator.free.activity.VpnActivity;

public final class VpnResultCallback implements f.a.e.b {
    public final IndexActivity indexActivity;

    public VpnResultCallback(IndexActivity indexActivity) {
        this.indexActivity = indexActivity;
    }

    @Override
    public final void a(Object obj) {
        IndexActivity indexActivity = this.indexActivity;
        f.a.e.a result = (f.a.e.a) obj;
        int initialValue = IndexActivity.INITIAL_VALUE;
        i.t.b.k_2.e(indexActivity, "this$0");
        // This is cleared on every result, cancellation included, so a cancelled prompt does not
        // leave the flag set.
        AppState.isVpnStarting = false;
        // -1 即 RESULT_OK
        if (result.o == -1) {
            i.t.b.k_2.e(indexActivity, "activity");
            Intent intent = new Intent(indexActivity, VpnActivity.class);
            intent.putExtra("autoConnect", true);
            indexActivity.startActivity(intent);
            try {
                // vpnDialog may be null and is dismissed only when present. Any Throwable in this
                // block is caught and passed to g.e.b.f.a.L instead of propagating.
                f.n.b.l_2 vpnDialog = indexActivity.vpnDialog;
                if (vpnDialog != null) {
                    vpnDialog.E0();
                }
                i.t.b.k_2.e(indexActivity, "activity");
                Intent intent2 = new Intent(indexActivity, VpnActivity.class);
                intent2.putExtra("autoConnect", true);
                indexActivity.startActivity(intent2);
            } catch (Throwable e) {
                g.e.b.f.a.L(e);
            }
        }
    }
}
