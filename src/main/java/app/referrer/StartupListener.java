package app.referrer;

import app.ads.AdManager;
import app.ads.WaterfallChangedJob;
import app.ui2.AppContext;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Completion listener that reads the remote config holder first and then starts the waterfall job.
 */
public final class StartupListener implements OnCompleteListener<Boolean> {

  public static final StartupListener INSTANCE = new StartupListener();

  @Override
  public final void onComplete(Task<Boolean> task) {
    // reading the holder runs its static initialisation
    RemoteConfigHolder remoteConfigHolder = RemoteConfigHolder.INSTANCE;
    // WaterfallChangedJob is started only when the task succeeded; otherwise only the holder
    // initialisation runs.
    if (task.isSuccessful()) {
      try {
        AdManager adManager = AdManager.INSTANCE;
        BuildersKt.launch(AppContext.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WaterfallChangedJob(null));
      } catch (Throwable th) {
        ResultKt.createFailure(th);
      }
    }
  }
}
