package app.data;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.ui2.AppContext;

import kotlinx.coroutines.CancellableContinuation;

/**
 * Logs the ocr_shibie and ocr_detect_success events, then hands the result and the continuation to
 * OcrTranslateJob.
 */
public final class OcrSuccessListener<TResult> implements g.e.b.d.o.g_2 {

  public final long startTime;
  public final CancellableContinuation<g.e.f.c.b.a> continuation;

  public OcrSuccessListener(long startTime1, CancellableContinuation<? super g.e.f.c.b.a> continuation1) {
    this.startTime = startTime1;
    this.continuation = (CancellableContinuation<g.e.f.c.b.a>) continuation1;
  }

  @Override
  public void a(Object obj) {
    g.e.f.c.b.a ocrResult = (g.e.f.c.b.a) obj;
    new Bundle();
    FirebaseAnalytics analytics = AnalyticsHolder.analytics;
    Bundle params = new Bundle();
    analytics.a.c(null, "ocr_shibie", params, false, true, null);
    long j = this.startTime;
    Bundle unusedParams = new Bundle();
    // "second" holds f.t.b.s(startTime) as text.
    String seconds = String.valueOf(f.t.b.s(j));
    unusedParams.putString("second", seconds);
    FirebaseAnalytics analytics2 = AnalyticsHolder.analytics;
    Bundle params2 = new Bundle();
    String seconds2 = String.valueOf(f.t.b.s(j));
    params2.putString("second", seconds2);
    analytics2.a.c(null, "ocr_detect_success", params2, false, true, null);
    // The continuation is passed on, so this listener never resumes it.
    g.e.b.f.a.B0(AppContext.scope, null, null, new OcrTranslateJob(ocrResult, this.continuation, this.startTime, null), 3, null);
  }
}
