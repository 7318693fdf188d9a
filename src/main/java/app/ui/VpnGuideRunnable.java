/*
 * A Runnable for the index screen. When it runs, it opens the VPN dialog only if isAdShown is
 * still false at that moment.
 */
package app.ui;

import com.ai.translator.free.activity.IndexActivity;

public final class VpnGuideRunnable implements Runnable {
    public final IndexActivity indexActivity;

    public VpnGuideRunnable(IndexActivity indexActivity) {
        this.indexActivity = indexActivity;
    }

    @Override
    public final void run() {
        // 尚未展示广告时，在生命周期作用域内启动协程
        if (!indexActivity.isAdShown) {
            VpnDialogCoroutineKt.launchVpnDialog(indexActivity);
        }
    }
}
