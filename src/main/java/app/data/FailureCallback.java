package app.data;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.functions.Function1;

/**
 * FailureCallback class that handles failure scenarios. This class implements OnFailureListener
 * and passes the exception of a failed task on to a callback.
 *
 * @property onFailed The function that will be called when a failure occurs
 */
public final class FailureCallback implements OnFailureListener {
    public final Function1 onFailed;

    @Override
    public final void onFailure(Exception e) {
        // The stored function is only null-checked when a failure arrives, so a null given to the
        // constructor throws then, not at construction.
        onFailed.invoke(e);
    }

    public FailureCallback(Function1 onFailed) {
        this.onFailed = onFailed;
    }
}
