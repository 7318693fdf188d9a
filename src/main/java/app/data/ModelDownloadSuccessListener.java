/*
 * Runs after a pair's translation model is ready. On the pair's first completed download it logs a
 * "pack_download" analytics event and marks the pair as done in Prefs. It then translates the text
 * and sends the outcome to onSuccess, or through ModelDownloadFailureListener to onFailed.
 */
package app.data;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.ktx.ParametersBuilder;
import com.google.mlkit.nl.translate.Translator;

import app.ui2.Prefs;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

public final class ModelDownloadSuccessListener implements OnSuccessListener {

  public final String source;
  public final String target;
  public final Translator translator;
  public final String text;
  public final Ref.LongRef firstTime;
  public final Function1 onSuccess;
  /**
   * These are the ML Kit codes resolved from source and target, and only the failure path receives
   * them.
   */
  public final String sourceLanguage;
  public final String targetLanguage;
  public final Function1 onFailed;

  public ModelDownloadSuccessListener(String source, String target, Translator translator, String sourceText, Ref.LongRef firstTime, Function1 onSuccess, String sourceLanguage, String targetLanguage, Function1 onFailed) {
    this.source = source;
    this.target = target;
    this.translator = translator;
    this.text = sourceText;
    this.firstTime = firstTime;
    this.onSuccess = onSuccess;
    this.sourceLanguage = sourceLanguage;
    this.targetLanguage = targetLanguage;
    this.onFailed = onFailed;
  }

  @Override
  public final void onSuccess(Object result) {
    // The key is the raw tags plus "_state", for example "en-fr_state", and it is separate from
    // the "en-fr" key that holds the first-use time.
    String stateKey = source + "-" + target + "_state";
    SharedPreferences prefs = Prefs.prefs;
    if (!prefs.getBoolean(stateKey, false)) {
      DownloadEventLambda downloadEventLambda = new DownloadEventLambda(source, target, firstTime);
      // The builder filled here is not logged; the event uses the second builder below.
      downloadEventLambda.invoke(new ParametersBuilder());
      FirebaseAnalytics analytics = Analytics.analytics;
      ParametersBuilder params = new ParametersBuilder();
      downloadEventLambda.invoke(params);
      Bundle bundle = params.getBundle();
      analytics.logEvent("pack_download", bundle);
      String doneKey = source + "-" + target + "_state";
      // Once this flag is set, later downloads of the same pair skip the event and go straight to
      // translation.
      prefs.edit().putBoolean(doneKey, true).apply();
    }
    translator.translate(text).addOnSuccessListener(new StringSuccessListener(onSuccess)).addOnFailureListener(new ModelDownloadFailureListener(sourceLanguage, targetLanguage, onFailed));
  }
}
