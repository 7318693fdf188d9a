/*
 * Passes the install referrer library's setup result to a suspended coroutine that waits for a
 * referrer string. On OK it reads the referrer, logs "refer_get" and resumes with it, and on an
 * unavailable service or an unsupported feature it resumes with an empty string. Each handled path
 * ends the client connection through ReferrerClientHolder. An error during the main steps falls
 * back to resuming with "" and disconnecting.
 */
package app.referrer;

import android.os.Bundle;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.data.Analytics;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuation;

public final class InstallReferrerCallback implements InstallReferrerStateListener {
    /**
     * The continuation is narrowed from ? super String so that resumeWith can be given a String
     * directly.
     */
    public final CancellableContinuation<String> continuation;

    @Override
    public void onInstallReferrerServiceDisconnected() {
    }

    public InstallReferrerCallback(CancellableContinuation<? super String> continuation) {
        this.continuation = (CancellableContinuation<String>) continuation;
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        Object emptyResult;
        Continuation<String> continuation;
        Object deliverResult;
        // Handled are the referrer library's OK, SERVICE_UNAVAILABLE and FEATURE_NOT_SUPPORTED
        // codes; any other code leaves the continuation pending.
        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
            try {
                // If reading the referrer or logging throws, the outer catch records a failure and
                // the fallback below resumes with "".
                ReferrerDetails installReferrer = ReferrerClientHolder.referrerClient.getInstallReferrer();
                String referrer = installReferrer.getInstallReferrer();
                FirebaseAnalytics analytics = Analytics.analytics;
                Bundle bundle = new Bundle();
                analytics.logEvent("refer_get", bundle);
                try {
                    // A resume that throws, such as on an already resumed continuation, is caught
                    // and discarded so that the disconnect still runs.
                    this.continuation.resumeWith(referrer);
                } catch (Throwable th) {
                    ResultKt.createFailure(th);
                }
                ReferrerClientHolder.disconnectReferrerClient(ReferrerClientHolder.INSTANCE);
                deliverResult = Unit.INSTANCE;
            } catch (Throwable th2) {
                deliverResult = ResultKt.createFailure(th2);
            }
            continuation = this.continuation;
            // A success value means the coroutine already got the referrer, so only a caught
            // failure reaches the empty-string fallback.
            if (!(deliverResult instanceof Result.Failure)) {
                return;
            }
            try {
                continuation.resumeWith("");
            } catch (Throwable th3) {
                ResultKt.createFailure(th3);
            }
            ReferrerClientHolder.disconnectReferrerClient(ReferrerClientHolder.INSTANCE);
        } else if (responseCode == InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE || responseCode == InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED) {
            try {
                try {
                    // An empty string, not an exception, tells the waiting coroutine that no
                    // referrer is available.
                    this.continuation.resumeWith("");
                } catch (Throwable th) {
                    ResultKt.createFailure(th);
                }
                ReferrerClientHolder.disconnectReferrerClient(ReferrerClientHolder.INSTANCE);
                emptyResult = Unit.INSTANCE;
            } catch (Throwable th4) {
                emptyResult = ResultKt.createFailure(th4);
            }
            continuation = this.continuation;
            // The fallback below repeats the empty resume and the disconnect only when this block
            // itself failed.
            if (!(emptyResult instanceof Result.Failure)) {
                return;
            }
            try {
                continuation.resumeWith("");
            } catch (Throwable th5) {
                ResultKt.createFailure(th5);
            }
            ReferrerClientHolder.disconnectReferrerClient(ReferrerClientHolder.INSTANCE);
        }
    }
}
