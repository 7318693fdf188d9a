/*
 * Adds a source parameter that records whether the device has an active network when the block
 * runs. The shared INSTANCE holds no state, so one object serves every caller.
 */
package app.ui;

import android.net.ConnectivityManager;

import app.ui2.AppContext;
import com.google.firebase.analytics.ktx.ParametersBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NetworkStateLogLambda extends Lambda<Unit> implements Function1<ParametersBuilder, Unit> {
    public static final NetworkStateLogLambda INSTANCE = new NetworkStateLogLambda();

    public NetworkStateLogLambda() {
        super(1);
    }

    @Override
    public Unit invoke(ParametersBuilder builder) {
        Intrinsics.checkNotNullParameter(builder, "$this$logEvent");
        String key = "source";
        // getActiveNetwork returns null when no default network is up, which gives the value
        // "false"; otherwise the value is "true".
        boolean booleanValue = AppContext.context.getSystemService(ConnectivityManager.class).getActiveNetwork() != null;
        String value = String.valueOf(booleanValue);
        builder.param(key, value);
        return Unit.INSTANCE;
    }
}
