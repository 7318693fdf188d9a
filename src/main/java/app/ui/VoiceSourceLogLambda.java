/*
 * Sets source to "voice" on an analytics event; the shared INSTANCE holds no state.
 */
package app.ui;

import com.google.firebase.analytics.ktx.ParametersBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class VoiceSourceLogLambda extends Lambda<Unit> implements Function1<ParametersBuilder, Unit> {
    public static final VoiceSourceLogLambda INSTANCE = new VoiceSourceLogLambda();

    public VoiceSourceLogLambda() {
        super(1);
    }

    @Override
    public Unit invoke(ParametersBuilder builder) {
        String key = "source";
        String value = "voice";
        // Each call writes the same fixed pair into the builder's Bundle, so repeated calls
        // overwrite the key instead of adding entries.
        builder.param(key, value);
        return Unit.INSTANCE;
    }
}
