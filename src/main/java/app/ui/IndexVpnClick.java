/*
 * Opens VpnActivity from the home screen by handing an OpenVpnAction to AdManager.showAdThen, so
 * the start goes through the ad manager. No analytics event is logged here.
 */
package app.ui;

import android.view.View;

import app.ads.AdManager;
import com.ai.translator.free.activity.IndexActivity;

public final class IndexVpnClick implements View.OnClickListener {
    public final IndexActivity activity;

    public IndexVpnClick(IndexActivity indexActivity) {
        this.activity = indexActivity;
    }

    @Override
    public final void onClick(View view) {
        OpenVpnAction openVpnAction = new OpenVpnAction(activity);
        AdManager adManager = AdManager.INSTANCE;
        adManager.showAdThen(activity, openVpnAction);
    }
}
