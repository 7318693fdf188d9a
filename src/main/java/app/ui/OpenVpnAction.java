package app.ui;

import android.content.Intent;

import com.ai.translator.free.activity.IndexActivity;
import com.ai.translator.free.activity.VpnActivity;

/**
 * Starts VpnActivity with no autoConnect extra. LaunchVpnClick sends false and VpnResultCallback
 * sends true.
 */
public final class OpenVpnAction extends i.t.b.l_2 implements i.t.a.a {
    public final IndexActivity indexActivity;

    public OpenVpnAction(IndexActivity indexActivity) {
        super(0);
        this.indexActivity = indexActivity;
    }

    @Override
    public Object b() {
        indexActivity.startActivity(new Intent(indexActivity, VpnActivity.class));
        return i.m_2.a;
    }
}
