package app.data;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.ai.translator.free.activity.IndexActivity;
import com.ai.translator.free.activity.LaunchActivity;
import com.ai.translator.free.activity.LoadingActivity;
import com.ai.translator.free.activity.MainActivity;
import com.ai.translator.free.activity.VpnActivity;
import com.ai.translator.free.activity.WebViewTranslateActivity;
import com.google.android.gms.ads.AdActivity;
import com.google.firebase.analytics.ktx.ParametersBuilder;

import app.ads.AdManager;
import app.ads.PreLoadAdJob;
import app.ui2.AppContext;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import java.lang.ref.WeakReference;
import java.util.concurrent.CancellationException;

/**
 * Activity Tracker implementing the Application.ActivityLifecycleCallbacks interface.
 * This class is responsible for tracking the lifecycle of activities within the application,
 * handling the loading screen, and managing the VPN service state.
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    // Called when an activity is created
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Track ad activity for showing ads
        if (activity instanceof AdActivity) {
            // Kept weakly so the ad screen can still be finished later without keeping it alive
            // after it is destroyed.
            AppState.adActivity = new WeakReference<>(activity);
        }

        // Clear cold launch flag
        if (activity instanceof IndexActivity) {
            // After the index screen has been created, every later loading screen is logged as a
            // hot launch.
            AppState.isColdStart = false;
        }

        // Log launch events when the loading screen is opened
        if (activity instanceof LoadingActivity) {
            // Every loading screen logs launchMan with no parameters, then loadCold or loadHot
            // depending on isColdStart.
            Analytics.logEvent("launchMan", params -> Unit.INSTANCE);
            Function1 paramsBuild = AppState.isColdStart ? ColdLaunchParams.INSTANCE : HotLaunchParams.INSTANCE;
            String key = AppState.isColdStart ? "loadCold" : "loadHot";
            Analytics.logEvent(key, (Function1<ParametersBuilder, Unit>) paramsBuild);
        }

        // Keep track of web view translate activities
        if (activity instanceof WebViewTranslateActivity) {
            // Weak references let destroyed translate screens be collected while their entries
            // stay in the list.
            AiTranslator.webViewActivities.add(new WeakReference<>((WebViewTranslateActivity) activity));
        }
    }

    // Called when an activity is destroyed
    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clear ad activity reference when destroyed
        WeakReference<Activity> adActivityRef = AppState.adActivity;
        if (adActivityRef != null) {
            Activity adActivity = adActivityRef.get();
            // Only the destruction of the stored ad activity itself clears the reference; other
            // activities leave it set.
            if (adActivity != null && activity == adActivity) {
                AppState.adActivity = null;
            }
        }
    }

    // Called when an activity starts
    @Override
    public void onActivityStarted(Activity activity) {
        // Cancel any ongoing background jobs
        Job job = AppState.backgroundJob;
        if (job != null) {
            // Returning to the foreground cancels the job launched when the count last dropped to
            // zero.
            job.cancel((CancellationException) null);
        }

        // Counts started but not yet stopped activities; going from 0 to 1 means the app has
        // entered the foreground.
        AppState.startedCount++;

        // Handle the first activity start
        if (AppState.startedCount == 1) {
            AdManager adManager = AdManager.INSTANCE;

            // Ads are preloaded once per foreground entry, not on every activity start.
            BuildersKt.launch(AppContext.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new PreLoadAdJob(null));

            // Handle pending ad closure if needed
            if (AppState.pendingFinish) {
                WeakReference<Activity> adActivityRef = AppState.adActivity;
                if (adActivityRef != null) {
                    Activity adActivity = adActivityRef.get();
                    if (adActivity != null) {
                        adActivity.finish();
                    }
                }
                AppState.adActivity = null;
                AppState.loadingSuppressed = false;
            }
            // Reset on every foreground entry, whether or not it was set.
            AppState.pendingFinish = false;
        }

        // Show loading screen for new sessions
        if (!(AppState.startedCount != 1 || AppState.loadingDisabled || activity instanceof LoadingActivity || AppState.loadingSuppressed)) {
            Intent intent = new Intent(activity, LoadingActivity.class);
            activity.startActivity(intent);
        }
    }

    // Called when an activity stops
    @Override
    public void onActivityStopped(Activity activity) {
        // Paired with the increment in onActivityStarted; zero means no activity is visible.
        AppState.startedCount--;

        // Handle app going to background
        if (AppState.startedCount == 0) {
            // backgroundPending is consumed here and turns into a request for a resume ad.
            if (AppState.backgroundPending) {
                AppState.backgroundPending = false;
                AppState.showResumeAd = true;
            }
            // Runs on a new main scope and is cancelled by the next onActivityStarted.
            AppState.backgroundJob = BuildersKt.launch(CoroutineScopeKt.MainScope(),
                    EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, BackgroundJobKt.getBackgroundJob());
        }

        // Handle different activity types when stopping
        if (AppState.startedCount == 0) {
            if (activity instanceof LaunchActivity) {
                AppState.launchStopped = true;
                return;
            }

            // Unlike VpnActivity, stopping MainActivity also sets showResumeAd.
            if (activity instanceof MainActivity) {
                AppState.showResumeAd = true;
                MainActivity mainActivity = (MainActivity) activity;
                // Cancel a running job and reset the UI
                Job viewModelJob = mainActivity.getViewModel().job;
                // Only an active, unfinished job is cancelled; the screen is then shown as
                // disconnected with its button enabled again.
                if (viewModelJob != null && viewModelJob.isActive() && !viewModelJob.isCompleted()) {
                    viewModelJob.cancel((CancellationException) null);
                    mainActivity.showVpnOff();
                    mainActivity.setControlsEnabled(true);
                }
                return;
            }

            if (activity instanceof VpnActivity) {
                AppState.vpnStopped = true;
                VpnActivity vpnActivity = (VpnActivity) activity;
                // Cancel a running job and reset the UI
                Job viewModelJob = vpnActivity.getViewModel().getJob();
                if (viewModelJob != null && viewModelJob.isActive() && !viewModelJob.isCompleted()) {
                    viewModelJob.cancel((CancellationException) null);
                    vpnActivity.showUnconnected();
                    vpnActivity.showUnconnected();
                    vpnActivity.changeButtonEnable(true);
                }
            }
        }
    }

    // Other lifecycle methods with no specific functionality
    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
