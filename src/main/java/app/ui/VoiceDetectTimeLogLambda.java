/*
 * Fills the parameters of an analytics event from the MainActivity it holds when it is applied to
 * a ParametersBuilder, then returns Unit.
 */
package app.ui;

import com.ai.translator.free.activity.MainActivity;

import app.util.CommonUtils;
import com.google.firebase.analytics.ktx.ParametersBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class VoiceDetectTimeLogLambda extends Lambda<Unit> implements Function1<ParametersBuilder, Unit> {
    public final MainActivity activity;

    public VoiceDetectTimeLogLambda(MainActivity mainActivity) {
        // The arity of 1 matches Function1, so Kotlin callers treat it as a one-argument lambda.
        super(1);
        activity = mainActivity;
    }

    @Override
    public Unit invoke(ParametersBuilder builder) {
        // Reports voiceStartTime under key "second"; MainVoiceClickListener stamps it before
        // starting speech recognition.
        CommonUtils.reportLong(this.activity.voiceStartTime, builder, "second");
        return Unit.INSTANCE;
    }
}
