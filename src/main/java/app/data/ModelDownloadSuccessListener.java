package app.data;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.ui2.AppPrefs;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/**
 * Logs pack_download at most once per language pair, then translates the text. Results go to
 * onSuccess and failures to onFailed.
 */
public final class ModelDownloadSuccessListener implements g.e.b.d.o.g_2 {

  public final String source;
  public final String target;
  public final g.e.f.b.b.c translator;
  public final String text;
  public final Ref.LongRef firstTime;
  public final Function1 onSuccess;
  public final String sourceLanguage;
  public final String targetLanguage;
  public final Function1 onFailed;

  public ModelDownloadSuccessListener(String source1, String target1, g.e.f.b.b.c translator1, String text1, Ref.LongRef firstTime1, Function1 onSuccess1, String sourceLanguage1, String targetLanguage1, Function1 onFailed1) {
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
  public final void a(Object obj) {
    String source1 = this.source;
    String target1 = this.target;
    g.e.f.b.b.c translator1 = this.translator;
    String text1 = this.text;
    Ref.LongRef firstTime1 = this.firstTime;
    Function1 onSuccess1 = this.onSuccess;
    String sourceLanguage1 = this.sourceLanguage;
    String targetLanguage1 = this.targetLanguage;
    Function1 onFailed1 = this.onFailed;
    Void unused = (Void) obj;
    AppPrefs appPrefs2 = AppPrefs.INSTANCE;
    // The key is "source-target_state", e.g. "en-fr_state". Once it is true, the event is not
    // logged again for that pair.
    String stateKey = source1 + "-" + target1 + "_state";
    SharedPreferences prefs = AppPrefs.prefs;
    if (!prefs.getBoolean(stateKey, false)) {
      DownloadEventLambda downloadEventLambda = new DownloadEventLambda(source1, target1, firstTime1);
      downloadEventLambda.invoke(new g.e.d.k.b.b());
      FirebaseAnalytics analytics = AnalyticsHolder.analytics;
      g.e.d.k.b.b params = new g.e.d.k.b.b();
      downloadEventLambda.invoke(params);
      Bundle bundle = params.a;
      analytics.a.c(null, "pack_download", bundle, false, true, null);
      // doneKey equals stateKey, so this flag suppresses later logs for the pair.
      String doneKey = source1 + "-" + target1 + "_state";
      prefs.edit().putBoolean(doneKey, true).apply();
    }
    // Translation runs whether or not the event was logged. A failure goes to
    // ModelDownloadFailureListener with the converted language codes.
    translator1.f2(text1).e(new StringSuccessListener(onSuccess1)).c(new ModelDownloadFailureListener(sourceLanguage1, targetLanguage1, onFailed1));
  }
}
