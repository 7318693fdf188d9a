/*
 * A no-argument Kotlin function object that holds the IndexActivity it starts from. IndexVpnClick
 * hands it to AdManager.showAdThen, which receives it as the follow-up action.
 */
package app.ui;

import android.content.Intent;

import com.ai.translator.free.activity.IndexActivity;
import com.ai.translator.free.activity.VpnActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Starts VpnActivity with no autoConnect extra. LaunchVpnClick sends false and IndexVpnPermissionCallback
 * sends true.
 */
public final class OpenVpnAction extends Lambda implements Function0 {
    public final IndexActivity indexActivity;

    public OpenVpnAction(IndexActivity indexActivity) {
        // super(0) declares the lambda's arity as zero, matching Function0.
        super(0);
        this.indexActivity = indexActivity;
    }

    @Override
    public Object invoke() {
        indexActivity.startActivity(new Intent(indexActivity, VpnActivity.class));
        return Unit.INSTANCE;
    }
}
