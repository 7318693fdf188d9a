/*
 * Error callback for translator creation that ignores the error and resumes the waiting coroutine
 * with null. Callers therefore see a failed translation as a missing result rather than an
 * exception.
 */
package app.data;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CancellableContinuation;

// Handles errors when creating a translator
public final class ResumeNullOnError extends Lambda implements Function1 {
    public final CancellableContinuation<String> continuation;

    @Override
    public Object invoke(Object error) {
        continuation.resumeWith(null);
        return Unit.INSTANCE;
    }

    public ResumeNullOnError(CancellableContinuation<? super String> cancellableContinuation) {
        super(1);
        continuation = (CancellableContinuation<String>) cancellableContinuation;
    }
}
