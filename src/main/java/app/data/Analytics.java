/*
 * Sends events and user properties to Firebase Analytics through one static FirebaseAnalytics
 * handle, which must be assigned before either method is called.
 */
package app.data;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.ktx.ParametersBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class Analytics {

    /**
     * While this is null, logEvent and setUserProperty throw UninitializedPropertyAccessException
     * instead of dropping the call.
     */
    public static FirebaseAnalytics analytics;

    public static final void logEvent(String key, Function1<? super ParametersBuilder, Unit> paramsBuild) {
        paramsBuild.invoke(new ParametersBuilder());
        FirebaseAnalytics firebaseAnalytics = analytics;
        if (firebaseAnalytics != null) {
            // The caller's function fills this builder, and its bundle becomes the event
            // parameters. A function that adds nothing, like the launch ones, sends an empty
            // bundle.
            ParametersBuilder eventParamsBuilder = new ParametersBuilder();
            paramsBuild.invoke(eventParamsBuilder);
            firebaseAnalytics.logEvent(key, eventParamsBuilder.getBundle());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("analytics");
        }
    }

    public static final void setUserProperty(String key, String property) {
        FirebaseAnalytics firebaseAnalytics = analytics;
        if (firebaseAnalytics != null) {
            firebaseAnalytics.setUserProperty(key, property);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("analytics");
        }
    }
}
