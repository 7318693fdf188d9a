package app.data;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Analytics event parameter builder functions
// Parameters for the cold launch event
public final class ColdLaunchParams extends Lambda implements Function1 {
    /**
     * Shared instance used for loadCold; it adds no parameters, so the event carries an empty
     * bundle.
     */
    public static final ColdLaunchParams INSTANCE = new ColdLaunchParams();

    @Override
    public Object invoke(Object params) {
        return Unit.INSTANCE;
    }

    public ColdLaunchParams() {
        super(1);
    }
}
