package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.data.Analytics;
import com.ai.translator.free.activity.LaunchActivity;
import com.ai.translator.free.activity.VpnActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

/**
 * Start-screen VPN entry. It logs "front_vpn", then opens VpnActivity with autoConnect=false;
 * VpnResultCallback sends true after RESULT_OK.
 */
public final class LaunchVpnClick implements View.OnClickListener {
    public final LaunchActivity launchActivity;

    public LaunchVpnClick(LaunchActivity launchActivity) {
        this.launchActivity = launchActivity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.launchActivity;
        int initialValue = LaunchActivity.INITIAL_VALUE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        String str = "front_vpn";
        Intrinsics.checkNotNullParameter(str, "key");
        new Bundle();
        FirebaseAnalytics firebaseAnalytics = Analytics.analytics;
        // If Analytics.analytics is null, the click throws before VpnActivity is started.
        if (firebaseAnalytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analytics");
            throw null;
        }
        firebaseAnalytics.logEvent(str, new Bundle());

        Intrinsics.checkNotNullParameter(activity, "activity");
        Intent intent = new Intent(activity, VpnActivity.class);
        intent.putExtra("autoConnect", false);
        activity.startActivity(intent);
    }
}
