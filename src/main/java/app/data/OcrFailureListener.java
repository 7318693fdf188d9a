/*
 * Failure callback for text recognition. It logs "ocr_detect_fail" with the exception message
 * under "second", prints the trace and resumes the waiting coroutine with null instead of
 * throwing.
 */
package app.data;

import android.os.Bundle;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.ktx.ParametersBuilder;
import com.google.mlkit.vision.text.Text;

import kotlinx.coroutines.CancellableContinuation;

public final class OcrFailureListener implements OnFailureListener {

  public final CancellableContinuation<Text> continuation;

  public OcrFailureListener(CancellableContinuation<? super Text> continuation) {
    this.continuation = (CancellableContinuation<Text>) continuation;
  }

  @Override
  public final void onFailure(Exception exc) {
    FirebaseAnalytics analytics = Analytics.analytics;
    ParametersBuilder params = new ParametersBuilder();
    // String.valueOf turns a null message into the text "null", so the parameter is always set.
    params.param("second", String.valueOf(exc.getMessage()));
    Bundle bundle = params.getBundle();
    analytics.logEvent("ocr_detect_fail", bundle);
    exc.printStackTrace();
    this.continuation.resumeWith(null);
  }
}
