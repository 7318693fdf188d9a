/*
 * Success callback that resumes a suspended caller with the text it receives.
 */
package app.data;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CancellableContinuation;

// Resumes the continuation with the given text
public final class ResumeWithText extends Lambda implements Function1 {
    public final CancellableContinuation<String> continuation;

    @Override
    public Object invoke(Object obj) {
        String it = (String) obj;
        // A null argument throws here before the continuation is resumed, so this path resumes the
        // caller only with non-null text.
        Intrinsics.checkNotNullParameter(it, "it");
        this.continuation.resumeWith(it);
        return Unit.INSTANCE;
    }

    public ResumeWithText(CancellableContinuation<? super String> cancellableContinuation) {
        super(1);
        this.continuation = (CancellableContinuation<String>) cancellableContinuation;
    }
}
