package app.data;

import android.os.Bundle;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.mlkit.vision.text.Text;

import app.util.TimeUtils;

import kotlinx.coroutines.CancellableContinuation;

/**
 * Logs the ocr_shibie and ocr_detect_success events, then hands the result and the continuation to
 * OcrTranslateJob.
 */
public final class OcrSuccessListener implements OnSuccessListener<Text> {

  public final long startTime;
  public final CancellableContinuation<Text> continuation;

  public OcrSuccessListener(long startTime1, CancellableContinuation<? super Text> continuation1) {
    this.startTime = startTime1;
    this.continuation = (CancellableContinuation<Text>) continuation1;
  }

  @Override
  public void onSuccess(Text obj) {
    Text ocrResult = obj;
    new Bundle();
    FirebaseAnalytics analytics = Analytics.analytics;
    Bundle params = new Bundle();
    analytics.logEvent("ocr_shibie", params);
    long j = this.startTime;
    Bundle unusedParams = new Bundle();
    // "second" holds secondsSince(startTime) as text.
    String seconds = String.valueOf(TimeUtils.secondsSince(j));
    unusedParams.putString("second", seconds);
    FirebaseAnalytics analytics2 = Analytics.analytics;
    Bundle params2 = new Bundle();
    String seconds2 = String.valueOf(TimeUtils.secondsSince(j));
    params2.putString("second", seconds2);
    analytics2.logEvent("ocr_detect_success", params2);
    // The continuation is passed on, so this listener never resumes it.
    new OcrTranslateJob(ocrResult, this.continuation, this.startTime).start();
  }
}
