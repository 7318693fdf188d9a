package app.ui;

import android.os.Bundle;
import android.widget.ProgressBar;

import app.ads.AdManager;
import app.binding.LoadingBinding;
import app.data.AppState;
import app.data.Analytics;
import com.ai.translator.free.activity.LoadingActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Drives the loading screen from a progress value on a 0..1000 scale. Completion needs exactly
 * 1000, so a jump past it never finishes loading.
 */
public final class LoadingProgressObserver implements f.q.w {
    public final LoadingActivity loadingActivity;

    public LoadingProgressObserver(LoadingActivity loadingActivity) {
        this.loadingActivity = loadingActivity;
    }

    @Override
    public final void a(Object obj) {
        LoadingActivity loadingActivity = this.loadingActivity;
        Integer progress = (Integer) obj;
        int defaultResultCode = LoadingActivity.DEFAULT_RESULT_CODE;
        i.t.b.k_2.e(loadingActivity, "this$0");
        ProgressBar progressBar = ((LoadingBinding) loadingActivity.getBinding()).progressBar;
        i.t.b.k_2.d(progress, "it");
        // The bar gets the raw value. The label uses integer division: 537 * 100 / 1000 = 53,
        // shown as "53%", and 1000 gives "100%".
        progressBar.setProgress(progress.intValue());
        ((LoadingBinding) loadingActivity.getBinding()).messageText.setText((progress.intValue() * 100 / 1000) + "%");

        // 进度满 1000 即加载完成
        if (progress.intValue() == 1000) {
            // Only cold starts log time_loadCold. Its "second" value is derived from startTime,
            // and the event is sent with data2.
            if (AppState.isColdStart) {
                i.t.b.k_2.e("time_loadCold", "key");
                Bundle bundle = new Bundle();
                String key = "second";
                String value = String.valueOf(f.t.b.s(loadingActivity.startTime));
                i.t.b.k_2.e(key, "key");
                i.t.b.k_2.e(value, "value");
                bundle.putString(key, value);
                FirebaseAnalytics firebaseAnalytics = Analytics.analytics;
                if (firebaseAnalytics == null) {
                    i.t.b.k_2.l("analytics");
                    throw null;
                }

                Bundle data2 = new Bundle();
                String key2 = "second";
                String value2 = String.valueOf(f.t.b.s(loadingActivity.startTime));
                i.t.b.k_2.e(key2, "key");
                i.t.b.k_2.e(value2, "value");
                data2.putString(key2, value2);
                firebaseAnalytics.a.c(null, "time_loadCold", data2, false, true, null);
            }

            AdManager adManager = AdManager.INSTANCE;
            LoadingFinishAction loadingFinishAction = new LoadingFinishAction(loadingActivity);
            i.t.b.k_2.e(loadingActivity, "host");
            i.t.b.k_2.e(loadingFinishAction, "onClose");
            // LoadingFinishAction, passed as onClose, is what finishes this screen. A repeated
            // 1000 emission repeats the logging and the interstitial call.
            adManager.showInterstitial(AdManager.slots.get(65), loadingActivity, loadingFinishAction);
        }
    }
}
