/*
 * Kotlin one-argument function used as a failure callback. It ignores the exception passed in and
 * resumes the stored continuation with null, so the waiting coroutine continues without an error.
 */
package app.data;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CancellableContinuation;

public final class ResumeOnFailure extends Lambda implements Function1 {

  public final CancellableContinuation<String> continuation;

  public ResumeOnFailure(CancellableContinuation<? super String> continuation1) {
    super(1);
    this.continuation = (CancellableContinuation<String>) continuation1;
  }

  @Override
  public Object invoke(Object exception) {
    this.continuation.resumeWith(null);
    return Unit.INSTANCE;
  }
}
