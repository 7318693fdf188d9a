/*
 * Wraps an activity in a no-argument Kotlin function whose invocation finishes that activity and
 * returns Unit, so it can be passed where a callback is expected.
 */
package app.data;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Finishes the host activity when invoked.
 */
public final class FinishActivityAction extends Lambda implements Function0 {
    public final AppCompatActivity host;

    public Object invoke() {
        this.host.finish();
        return Unit.INSTANCE;
    }

    public FinishActivityAction(AppCompatActivity host) {
        super(0);
        this.host = host;
    }
}
