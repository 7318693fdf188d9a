package app.data;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Parameters for the hot launch event
public final class HotLaunchParams extends Lambda implements Function1 {
    /**
     * Used for loadHot; like the cold builder it only takes its receiver and adds nothing.
     */
    public static final HotLaunchParams INSTANCE = new HotLaunchParams();

    @Override
    public Object invoke(Object params) {
        return Unit.INSTANCE;
    }

    public HotLaunchParams() {
        super(1);
    }
}
