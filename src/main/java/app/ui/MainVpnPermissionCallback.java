/*
 * Handles the VPN permission result on the chat screen after clearing
 * AppState.requestingPermission. On RESULT_OK it logs the allow event. It then disconnects if
 * AiVpn reports a connection. Otherwise it starts a connection: a progress animation driven by
 * ConnectAnimatorListener, plus the view model's connect job, which gets MainVpnConnectingAction
 * to update the views. On refusal it logs the refusal and shows a toast.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.ai.translator.free.R;
import com.ai.translator.free.activity.MainActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.binding.ChatScreenBinding;
import app.data.AiVpn;
import app.data.Analytics;
import app.data.AppState;
import app.viewmodel.MainViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class MainVpnPermissionCallback implements ActivityResultCallback<ActivityResult> {
    public final MainActivity activity;
    public MainVpnPermissionCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
    @Override
    public final void onActivityResult(ActivityResult result) {
        MainActivity activity = this.activity;
        AppState.requestingPermission = false;
        // -1 is Activity.RESULT_OK
        if (result.getResultCode() == -1) {
            FirebaseAnalytics analytics = Analytics.analytics;
            // Analytics.analytics is a lateinit Kotlin property read from Java, so null means it
            // was never set. The same exception Kotlin would raise is thrown here.
            if (analytics == null) {
                Intrinsics.throwUninitializedPropertyAccessException("analytics");
                throw null;
            }
            Bundle bundle = new Bundle();
            analytics.logEvent("homeVpn_permission_allow", bundle);
            // A granted permission works as a toggle, so a live connection is stopped instead of
            // being connected again.
            if (AiVpn.INSTANCE.isConnected()) {
                FirebaseAnalytics disconnectAnalytics = Analytics.analytics;
                if (disconnectAnalytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                Bundle disconnectBundle = new Bundle();
                disconnectAnalytics.logEvent("disconnect", disconnectBundle);
                activity.stopVpnConnect();
            } else {
                // Animates vpnProgress from 0 to its max over 10 000 ms, with easing at both ends.
                // With a max of 100, the bar reaches 50 near the 5-second mark.
                ObjectAnimator animator = ObjectAnimator.ofInt(((ChatScreenBinding) activity.getBinding()).vpnProgress,
                        "progress", new int[]{0, ((ChatScreenBinding) activity.getBinding()).vpnProgress.getMax()});
                animator.setDuration(10000L);
                animator.setInterpolator(new AccelerateDecelerateInterpolator());
                animator.addListener(new ConnectAnimatorListener(activity));
                // The activity keeps the animator before it starts, so the running animation stays
                // reachable from the activity.
                activity.setVpnAnimator(animator);
                animator.start();
                MainViewModel viewModel = activity.getViewModel();
                MainVpnConnectingAction connecting = new MainVpnConnectingAction(activity);
                // The connect job is stored in viewModel.job, replacing any earlier job reference.
                viewModel.job = viewModel.connect(connecting);
            }
        } else {
            FirebaseAnalytics analytics = Analytics.analytics;
            if (analytics == null) {
                Intrinsics.throwUninitializedPropertyAccessException("analytics");
                throw null;
            }
            Bundle bundle = new Bundle();
            analytics.logEvent("homeVpn_permission_refuse", bundle);
            String message = activity.getString(R.string.vpn_permission_denied);
            Toasts.toast(message);
        }
    }
}
