/*
 * Runs as the follow-up to the loading screen's interstitial. On a cold start with a non-zero
 * AppState.loadState, it first starts IndexActivity. In every case it then finishes
 * LoadingActivity and returns Unit.
 */
package app.ui;

import android.content.Intent;

import app.data.AppState;
import com.ai.translator.free.activity.IndexActivity;
import com.ai.translator.free.activity.LoadingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoadingFinishAction extends Lambda implements Function0 {
    public final LoadingActivity loadingActivity;

    public LoadingFinishAction(LoadingActivity loadingActivity) {
        super(0);
        this.loadingActivity = loadingActivity;
    }

    @Override
    public Object invoke() {
        // Example: a warm start (isColdStart false) skips the intent and only finishes, leaving
        // whatever activity lies beneath in the back stack.
        if (AppState.isColdStart && AppState.loadState != 0) {
            Intent intent2Index = new Intent(loadingActivity, IndexActivity.class);
            loadingActivity.startActivity(intent2Index);
        }
        loadingActivity.finish();
        return Unit.INSTANCE;
    }
}
