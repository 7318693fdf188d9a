package app.data;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlinx.coroutines.CancellableContinuation;

public final class OcrFailureListener implements g.e.b.d.o.f_2 {

  public final CancellableContinuation<g.e.f.c.b.a> continuation;

  public OcrFailureListener(CancellableContinuation<? super g.e.f.c.b.a> continuation1) {
    this.continuation = (CancellableContinuation<g.e.f.c.b.a>) continuation1;
  }

  /**
   * Logs ocr_detect_fail, then resumes with null so the waiting caller gets null instead of a
   * result.
   */
  @Override
  public final void d(Exception exc) {
    g.e.d.k.b.b unusedParams = new g.e.d.k.b.b();
    unusedParams.a("second", String.valueOf(exc.getMessage()));
    FirebaseAnalytics analytics = AnalyticsHolder.analytics;
    g.e.d.k.b.b params = new g.e.d.k.b.b();
    // A null exception message is logged as the text "null".
    params.a("second", String.valueOf(exc.getMessage()));
    Bundle bundle = params.a;
    analytics.a.c(null, "ocr_detect_fail", bundle, false, true, null);
    exc.printStackTrace();
    this.continuation.resumeWith(null);
  }
}
