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

/**
 * Logs pack_download at most once per language pair, then translates the text. Results go to
 * onSuccess and failures to onFailed.
 */
public final class ModelDownloadSuccessListener implements OnSuccessListener {

  public final String source;
  public final String target;
  public final Translator translator;
  public final String text;
  public final Ref.LongRef firstTime;
  public final Function1 onSuccess;
  public final String sourceLanguage;
  public final String targetLanguage;
  public final Function1 onFailed;

  public ModelDownloadSuccessListener(String source1, String target1, Translator translator1, String text1, Ref.LongRef firstTime1, Function1 onSuccess1, String sourceLanguage1, String targetLanguage1, Function1 onFailed1) {
    this.source = source1;
    this.target = target1;
    this.translator = translator1;
    this.text = text1;
    this.firstTime = firstTime1;
    this.onSuccess = onSuccess1;
    this.sourceLanguage = sourceLanguage1;
    this.targetLanguage = targetLanguage1;
    this.onFailed = onFailed1;
  }

  @Override
  public final void onSuccess(Object obj) {
    String source1 = this.source;
    String target1 = this.target;
    Translator translator1 = this.translator;
    String text1 = this.text;
    Ref.LongRef firstTime1 = this.firstTime;
    Function1 onSuccess1 = this.onSuccess;
    String sourceLanguage1 = this.sourceLanguage;
    String targetLanguage1 = this.targetLanguage;
    Function1 onFailed1 = this.onFailed;
    Void unused = (Void) obj;
    Prefs appPrefs2 = Prefs.INSTANCE;
    // The key is "source-target_state", e.g. "en-fr_state". Once it is true, the event is not
    // logged again for that pair.
    String stateKey = source1 + "-" + target1 + "_state";
    SharedPreferences prefs = Prefs.prefs;
    if (!prefs.getBoolean(stateKey, false)) {
      DownloadEventLambda downloadEventLambda = new DownloadEventLambda(source1, target1, firstTime1);
      downloadEventLambda.invoke(new ParametersBuilder());
      FirebaseAnalytics analytics = Analytics.analytics;
      ParametersBuilder params = new ParametersBuilder();
      downloadEventLambda.invoke(params);
      Bundle bundle = params.getBundle();
      analytics.logEvent("pack_download", bundle);
      // doneKey equals stateKey, so this flag suppresses later logs for the pair.
      String doneKey = source1 + "-" + target1 + "_state";
      prefs.edit().putBoolean(doneKey, true).apply();
    }
    // Translation runs whether or not the event was logged. A failure goes to
    // ModelDownloadFailureListener with the converted language codes.
    translator1.translate(text1).addOnSuccessListener(new StringSuccessListener(onSuccess1)).addOnFailureListener(new ModelDownloadFailureListener(sourceLanguage1, targetLanguage1, onFailed1));
  }
}
