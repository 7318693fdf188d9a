/*
 * Success callback for translator creation that resumes the suspended caller with the translated
 * string.
 */
package app.data;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CancellableContinuation;

// Handles the result of the translator creation
public final class ResumeWithTranslation extends Lambda implements Function1 {
    public final CancellableContinuation<String> continuation;

    @Override
    public Object invoke(Object obj) {
        String result = (String) obj;
        // A null result throws here and leaves the continuation unresumed. A non-null string is
        // passed through unchanged.
        Intrinsics.checkNotNullParameter(result, "result");
        continuation.resumeWith(result);
        return Unit.INSTANCE;
    }

    public ResumeWithTranslation(CancellableContinuation<? super String> cancellableContinuation) {
        super(1);
        continuation = (CancellableContinuation<String>) cancellableContinuation;
    }
}
