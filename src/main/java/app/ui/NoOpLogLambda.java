/*
 * Empty logEvent parameter block: it checks that the builder is non-null and adds nothing, so an
 * event logged with it carries no parameters. The stateless INSTANCE can be shared.
 */
package app.ui;

import com.google.firebase.analytics.ktx.ParametersBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpLogLambda extends Lambda<Unit> implements Function1<ParametersBuilder, Unit> {
    public static final NoOpLogLambda INSTANCE = new NoOpLogLambda();

    public NoOpLogLambda() {
        super(1);
    }

    @Override
    public Unit invoke(ParametersBuilder builder) {
        Intrinsics.checkNotNullParameter(builder, "$this$logEvent");
        return Unit.INSTANCE;
    }
}
