/*
 * Fills an analytics event's parameters with one entry that tells whether the main screen's cover
 * view is showing. The value is read fresh from the activity's binding on each call.
 */
package app.ui;

import android.view.View;

import app.binding.ChatScreenBinding;
import com.ai.translator.free.activity.MainActivity;
import com.google.firebase.analytics.ktx.ParametersBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CoverVisibilityLogLambda extends Lambda<Unit> implements Function1<ParametersBuilder, Unit> {
    public final MainActivity activity;

    public CoverVisibilityLogLambda(MainActivity mainActivity) {
        super(1);
        this.activity = mainActivity;
    }

    @Override
    public Unit invoke(ParametersBuilder builder) {
        // The receiver of the logEvent builder block must not be null.
        Intrinsics.checkNotNullParameter(builder, "$this$logEvent");
        String key = "opo";
        View view = ((ChatScreenBinding) this.activity.getBinding()).cover;
        Intrinsics.checkNotNullExpressionValue(view, "binding.cover");
        // Visibility 0 is View.VISIBLE and logs "1". INVISIBLE (4) and GONE (8) both log "2".
        String value = view.getVisibility() == 0 ? "1" : "2";
        builder.param(key, value);
        return Unit.INSTANCE;
    }
}
