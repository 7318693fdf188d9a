/*
 * Shows a guide dialog with an open and a close button whose actions come from two optional
 * callbacks set by the caller. It cannot be cancelled and logs a "show_cold" event from
 * onContentReady each time its dialog is created. In bindViews it styles the panel, wires the two
 * listeners and starts the close button's countdown.
 */
package app.ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ai.translator.free.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.ktx.ParametersBuilder;

import app.binding.ButtonRowBinding;
import app.data.Analytics;

import common.util.Extensions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Job;

public final class VpnGuideDialog extends BaseBindingDialog<ButtonRowBinding> {
    /**
     * Both callbacks may be left null; the listeners check before invoking.
     */
    public Function0<Unit> onPositiveClick;
    public Function0<Unit> onNegativeClick;
    /**
     * Holds the job from the latest launchCloseAnim call, replaced each time bindViews runs.
     */
    public Job launchedJob;

    @Override
    public ButtonRowBinding createBinding() {
        View root = getLayoutInflater().inflate(R.layout.dialog_vpn_guide, (ViewGroup) null, false);
        int missingId = R.id.close;
        TextView closeView = (TextView) root.findViewById(R.id.close);
        if (closeView != null) {
            missingId = R.id.open;
            TextView openView = (TextView) root.findViewById(R.id.open);
            if (openView != null) {
                ButtonRowBinding buttonRowBinding = new ButtonRowBinding((LinearLayout) root, closeView, openView);
                Intrinsics.checkNotNullExpressionValue(buttonRowBinding, "inflate(layoutInflater)");
                return buttonRowBinding;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public void onContentReady() {
        // These two checks test values created right here and cannot fail; the event itself is
        // sent below with an empty parameter bundle.
        Intrinsics.checkNotNullParameter("show_cold", "key");
        Intrinsics.checkNotNullParameter(new ParametersBuilder(), "$this$logEvent");
        FirebaseAnalytics firebaseAnalytics = Analytics.analytics;
        if (firebaseAnalytics != null) {
            ParametersBuilder parametersBuilder = new ParametersBuilder();
            Intrinsics.checkNotNullParameter(parametersBuilder, "$this$logEvent");
            Bundle bundle = parametersBuilder.getBundle();
            firebaseAnalytics.logEvent("show_cold", bundle);
            return;
        }
        // Throws when the shared analytics instance was never set, which aborts onCreateDialog
        // before bindViews can run.
        Intrinsics.throwUninitializedPropertyAccessException("analytics");
        throw null;
    }

    @Override
    public boolean isDialogCancelable() {
        // Returning false makes BaseBindingDialog.onCreate call setCancelable(false), so back
        // press cannot dismiss it.
        return false;
    }

    @Override
    public void bindViews() {
        LinearLayout linearLayout = ((ButtonRowBinding) getBinding()).root;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.root");
        // Radii are 8 for the panel and 23 for rightText, the view that gets OpenClickListener.
        Extensions.setRoundCorners(linearLayout, 8);
        TextView textView = ((ButtonRowBinding) getBinding()).rightText;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.open");
        Extensions.setRoundCorners(textView, 23);
        ((ButtonRowBinding) getBinding()).rightText.setOnClickListener(new OpenClickListener(this));
        ((ButtonRowBinding) getBinding()).close.setOnClickListener(new CloseClickListener(this));
        // Start the close button's countdown, bound to this dialog's lifecycle.
        this.launchedJob = CloseAnimCountdownKt.launchCloseAnim(this);
    }
}
