/*
 * Task failure callback for a translation. It may relaunch a model download on the app scope, then
 * prints the stack trace and passes the exception to onFailed.
 */
package app.data;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.mlkit.common.MlKitException;

import app.ui2.AppContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ModelDownloadFailureListener implements OnFailureListener {

  /**
   * When ModelDownloadSuccessListener builds this listener, these fields hold ML Kit language
   * codes, not the raw tags.
   */
  public final String source;
  public final String target;
  public final Function1 onFailed;

  public ModelDownloadFailureListener(String source, String target, Function1 onFailed) {
    this.source = source;
    this.target = target;
    this.onFailed = onFailed;
  }

  @Override
  public final void onFailure(Exception exc) {
    // ModelDownloadJob (the model download) starts again only for an MlKitException whose message
    // contains "Translation model files not found". onFailed runs in every case.
    if (exc instanceof MlKitException) {
      String message = exc.getMessage();
      if (message != null && message.contains("Translation model files not found")) {
        // launch only schedules the job on AppContext.scope, so onFailed below runs without
        // waiting for the new download.
        BuildersKt.launch(AppContext.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ModelDownloadJob(source, target, null));
      }
    }
    exc.printStackTrace();
    onFailed.invoke(exc);
  }
}
