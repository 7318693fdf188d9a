/*
 * Success callback for text recognition. It logs two analytics events, then hands the recognised
 * Text, the continuation and the start time to a new OcrTranslateJob.
 */
package app.data;

import android.os.Bundle;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.mlkit.vision.text.Text;

import app.util.TimeUtils;

import kotlinx.coroutines.CancellableContinuation;

public final class OcrSuccessListener implements OnSuccessListener<Text> {

  public final long startTime;
  public final CancellableContinuation<Text> continuation;

  public OcrSuccessListener(long startTime, CancellableContinuation<? super Text> continuation) {
    this.startTime = startTime;
    this.continuation = (CancellableContinuation<Text>) continuation;
  }

  @Override
  public void onSuccess(Text ocrResult) {
    FirebaseAnalytics analytics = Analytics.analytics;
    Bundle params = new Bundle();
    // This event is logged with an empty bundle, so it carries no parameters.
    analytics.logEvent("ocr_shibie", params);
    long start = this.startTime;
    FirebaseAnalytics analytics2 = Analytics.analytics;
    Bundle params2 = new Bundle();
    // "second" holds secondsSince(startTime) as text.
    String seconds = String.valueOf(TimeUtils.secondsSince(start));
    params2.putString("second", seconds);
    analytics2.logEvent("ocr_detect_success", params2);
    // The continuation is not resumed here; it is passed on with the result to OcrTranslateJob.
    new OcrTranslateJob(ocrResult, this.continuation, this.startTime).start();
  }
}
