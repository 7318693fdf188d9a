/*
 * Runs once the translate status is known. It re-enables the MainActivity controls for every
 * status and then branches three ways. 114 shows the no-network tip and launches the no-network
 * error flow. 113 logs a show event and refreshes the translation history list. Any other value,
 * null included, shows the failure tip and launches the translate-failed error flow.
 */
package app.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ChatScreenBinding;
import app.data.AiTranslator;
import app.data.Analytics;
import com.ai.translator.free.R;
import com.ai.translator.free.activity.MainActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TranslateResultLambda extends Lambda<Unit> implements Function0<Unit> {
    public final MainActivity activity;
    /**
     * Nullable: null matches neither code and ends in the failure branch.
     */
    public final Integer status;

    public TranslateResultLambda(MainActivity mainActivity, Integer num) {
        super(0);
        this.activity = mainActivity;
        this.status = num;
    }

    @Override
    public Unit invoke() {
        this.activity.setControlsEnabled(true);
        Integer status = this.status;
        if (status != null && status.intValue() == 114) {
            MainActivity mainActivity = this.activity;
            String string = mainActivity.getString(R.string.no_network_tips);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.no_network_tips)");
            Toasts.toast(string);
            NoNetworkErrorCoroutineKt.launchNoNetworkError(this.activity);
        } else {
            if (status != null && status.intValue() == 113) {
                FirebaseAnalytics firebaseAnalytics = Analytics.analytics;
                String key = "text_show_sce";
                Bundle bundle = new Bundle();
                firebaseAnalytics.logEvent(key, bundle);
                AiTranslator aiTranslator = AiTranslator.INSTANCE;
                // With an empty history the list keeps its current visibility, but the adapter is
                // still refreshed and the input is still cleared. Otherwise the phrases are
                // hidden, the list is shown and it scrolls to the last index; for example, 5
                // entries scroll to position 4.
                if (!AiTranslator.translatedHistory.isEmpty()) {
                    MainActivity.setPhrasesVisible(this.activity, false);
                    ((ChatScreenBinding) this.activity.getBinding()).translateRv.setVisibility(0);
                    ((ChatScreenBinding) this.activity.getBinding()).translateRv.scrollToPosition(AiTranslator.translatedHistory.size() - 1);
                }
                MainActivity historyActivity = this.activity;
                RecyclerView.Adapter<?> adapter = historyActivity.adapter;
                // adapter is a late-initialised property, so reading it before the activity sets
                // it throws UninitializedPropertyAccessException.
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // Every row is rebound, and then the input box is emptied for the next entry.
                adapter.notifyDataSetChanged();
                ((ChatScreenBinding) historyActivity.getBinding()).input.setText("");
            } else {
                MainActivity retryActivity = this.activity;
                String failedMessage = retryActivity.getString(R.string.translate_failed);
                Intrinsics.checkNotNullExpressionValue(failedMessage, "getString(R.string.translate_failed)");
                Toasts.toast(failedMessage);
                TranslateFailedErrorCoroutineKt.launchTranslateFailedError(this.activity);
            }
        }
        return Unit.INSTANCE;
    }
}
