package app.ui;

import com.ai.translator.free.activity.IndexActivity;

public final class IndexDelayedRunnable implements Runnable {
    public final IndexActivity indexActivity;

    public IndexDelayedRunnable(IndexActivity indexActivity) {
        this.indexActivity = indexActivity;
    }

    @Override
    public final void run() {
        IndexActivity indexActivity = this.indexActivity;
        int initialValue = IndexActivity.INITIAL_VALUE;
        i.t.b.k_2.e(indexActivity, "this$0");
        // 尚未展示广告时，在生命周期作用域内启动协程
        if (!indexActivity.isAdShown) {
            g.e.b.f.a.B0(f.q.o.a(indexActivity), null, null, new VpnDialogCoroutine(indexActivity, null), 3, null);
        }
    }
}
