package app.ui;

import com.ai.translator.free.activity.IndexActivity;

import kotlin.jvm.internal.Intrinsics;

public final class IndexDelayedRunnable implements Runnable {
    public final IndexActivity indexActivity;

    public IndexDelayedRunnable(IndexActivity indexActivity) {
        this.indexActivity = indexActivity;
    }

    @Override
    public final void run() {
        IndexActivity indexActivity = this.indexActivity;
        int initialValue = IndexActivity.INITIAL_VALUE;
        Intrinsics.checkNotNullParameter(indexActivity, "this$0");
        // 尚未展示广告时，在生命周期作用域内启动协程
        if (!indexActivity.isAdShown) {
            VpnDialogCoroutineKt.launchVpnDialog(indexActivity);
        }
    }
}
