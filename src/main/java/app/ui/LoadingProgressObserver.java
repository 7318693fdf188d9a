/*
 * Mirrors each observed progress value into the loading binding's progress bar and percent label.
 * When the value reaches exactly 1000 on a cold start, it logs "time_loadCold" with a "second"
 * value. Then, on every start, it asks AdManager to show the interstitial for
 * AdManager.slots.get(65), passing a LoadingFinishAction that closes the screen afterwards.
 */
package app.ui;

import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.lifecycle.Observer;

import app.ads.AdManager;
import app.binding.LoadingBinding;
import app.data.AppState;
import app.data.Analytics;
import app.util.TimeUtils;
import com.ai.translator.free.activity.LoadingActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingProgressObserver implements Observer {
    public final LoadingActivity loadingActivity;

    public LoadingProgressObserver(LoadingActivity loadingActivity) {
        this.loadingActivity = loadingActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        LoadingActivity loadingActivity = this.loadingActivity;
        // The observed value must be an Integer; a null would fail at the first intValue call.
        Integer progress = (Integer) obj;
        ProgressBar progressBar = ((LoadingBinding) loadingActivity.getBinding()).progressBar;
        // The bar takes the raw value, while the label converts it with integer division: 500
        // gives 50% and 999 gives 99%, so the label shows 100% only at 1000.
        progressBar.setProgress(progress.intValue());
        ((LoadingBinding) loadingActivity.getBinding()).progressPercent.setText((progress.intValue() * 100 / 1000) + "%");

        // 进度满 1000 即加载完成
        if (progress.intValue() == 1000) {
            // Only cold starts log time_loadCold. Its "second" value is derived from startTime,
            // and the event is sent with sentBundle.
            if (AppState.isColdStart) {
                Bundle bundle = new Bundle();
                String key = "second";
                String value = String.valueOf(TimeUtils.secondsSince(loadingActivity.startTime));
                bundle.putString(key, value);
                FirebaseAnalytics firebaseAnalytics = Analytics.analytics;
                // This is Kotlin's lateinit check: if Analytics.analytics was never set, it throws
                // UninitializedPropertyAccessException naming "analytics". The throw null after it
                // only marks the branch as ending.
                if (firebaseAnalytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }

                Bundle sentBundle = new Bundle();
                String sentKey = "second";
                String sentValue = String.valueOf(TimeUtils.secondsSince(loadingActivity.startTime));
                sentBundle.putString(sentKey, sentValue);
                firebaseAnalytics.logEvent("time_loadCold", sentBundle);
            }

            AdManager adManager = AdManager.INSTANCE;
            LoadingFinishAction loadingFinishAction = new LoadingFinishAction(loadingActivity);
            // This is reached only for a value of exactly 1000. Closing the activity, and opening
            // IndexActivity on a cold start, happens through the action passed here.
            adManager.showInterstitial(AdManager.slots.get(65), loadingActivity, loadingFinishAction);
        }
    }
}
