package app.ui;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.ai.translator.free.R;
import com.ai.translator.free.activity.MainActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.binding.ChatScreenBinding;
import app.data.AiVpn2;
import app.data.Analytics;
import app.data.AppState;
import app.viewmodel.ScanViewModel;
import app.viewmodel.VpnConnectCoroutine;

public final class MainPermissionHandler implements f.a.e.b {
    public final MainActivity activity;
    public MainPermissionHandler(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
    @Override
    public final void a(Object obj) {
        MainActivity activity = this.activity;
        f.a.e.a result = (f.a.e.a) obj;
        // Reset before branching so both the allow and refuse outcomes clear the
        // pending-permission flag.
        AppState.requestingPermission = false;
        // -1 is Activity.RESULT_OK
        if (result.o == -1) {
            FirebaseAnalytics analytics = Analytics.analytics;
            if (analytics == null) {
                i.t.b.k_2.l("analytics");
                throw null;
            }
            Bundle bundle = new Bundle();
            analytics.a.c(null, "homeVpn_permission_allow", bundle, false, true, null);
            // On a granted permission the same action toggles: an existing connection is torn down
            // instead of reconnecting.
            if (AiVpn2.INSTANCE.isConnected()) {
                FirebaseAnalytics disconnectAnalytics = Analytics.analytics;
                if (disconnectAnalytics == null) {
                    i.t.b.k_2.l("analytics");
                    throw null;
                }
                Bundle disconnectBundle = new Bundle();
                disconnectAnalytics.a.c(null, "disconnect", disconnectBundle, false, true, null);
                g.e.b.f.a.B0(f.q.o.a(activity), null, null, new DisconnectCoroutine(activity, null), 3, null);
            } else {
                // Animates the progress bar from 0 to its max over 10000 ms (10 s); the listener
                // resets it to 0 on end.
                ObjectAnimator animator = ObjectAnimator.ofInt(((ChatScreenBinding) activity.getBinding()).progressBar,
                        "progress", new int[]{0, ((ChatScreenBinding) activity.getBinding()).progressBar.getMax()});
                animator.setDuration(10000L);
                animator.setInterpolator(new AccelerateDecelerateInterpolator());
                animator.addListener(new ConnectAnimatorListener(activity));
                // Stored on the activity before start, so the field is already set while the
                // animation runs.
                activity.connectAnimator = animator;
                animator.start();
                ScanViewModel viewModel = activity.getViewModel();
                ConnectingCallback connecting = new ConnectingCallback(activity);
                // The job is kept on the view model, which also scopes it; this field holds only
                // the latest connect job.
                viewModel.connectJob = g.e.b.f.a.B0(f.k.b.f_2.F(viewModel), null, null,
                        new VpnConnectCoroutine(connecting, viewModel, null), 3, null);
            }
        } else {
            FirebaseAnalytics analytics = Analytics.analytics;
            if (analytics == null) {
                i.t.b.k_2.l("analytics");
                throw null;
            }
            Bundle bundle = new Bundle();
            analytics.a.c(null, "homeVpn_permission_refuse", bundle, false, true, null);
            String message = activity.getString(R.string.vpn_permission_denied);
            f.t.b.r(message);
        }
    }
}
