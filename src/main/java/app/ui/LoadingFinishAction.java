package app.ui;

import android.content.Intent;

import app.data.AppState;
import com.ai.translator.free.activity.IndexActivity;
import com.ai.translator.free.activity.LoadingActivity;

public final class LoadingFinishAction extends i.t.b.l_2 implements i.t.a.a {
    public final LoadingActivity loadingActivity;

    public LoadingFinishAction(LoadingActivity loadingActivity) {
        super(0);
        this.loadingActivity = loadingActivity;
    }

    @Override
    public Object b() {
        // IndexActivity opens only on a cold start with a nonzero loadState. In every case the
        // loading screen finishes.
        if (AppState.isColdStart && AppState.loadState != 0) {
            Intent intent2Index = new Intent(loadingActivity, IndexActivity.class);
            loadingActivity.startActivity(intent2Index);
        }
        loadingActivity.finish();
        return i.m_2.a;
    }
}
