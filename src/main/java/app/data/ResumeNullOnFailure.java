/*
 * Task failure listener that discards the exception and resumes the suspended caller with null,
 * the same outcome ResumeNullOnError gives for a failed translator creation.
 */
package app.data;

import com.google.android.gms.tasks.OnFailureListener;

import kotlinx.coroutines.CancellableContinuation;

// Resumes with null when the task fails
public final class ResumeNullOnFailure implements OnFailureListener {
    public final CancellableContinuation<String> continuation;

    public ResumeNullOnFailure(CancellableContinuation<? super String> cancellableContinuation) {
        continuation = (CancellableContinuation<String>) cancellableContinuation;
    }

    @Override
    public final void onFailure(Exception exc) {
        this.continuation.resumeWith(null);
    }
}
