/*
 * Starts an ML Kit translation for a pair of language tags. It resolves the tags, gets a
 * Translator client, keeps the pair's first-use time in Prefs under "source-target" and then asks
 * for the model download. Download success leads to ModelDownloadSuccessListener, which translates
 * and reports to onSuccess, while each failure path ends in onFailed.
 */
package app.data;

import android.content.SharedPreferences;

import com.google.mlkit.common.model.DownloadConditions;
import com.google.mlkit.nl.translate.TranslateLanguage;
import com.google.mlkit.nl.translate.Translation;
import com.google.mlkit.nl.translate.Translator;
import com.google.mlkit.nl.translate.TranslatorOptions;

import app.ui2.Prefs;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

public final class TranslatorModelManager {

  public static final TranslatorModelManager INSTANCE = new TranslatorModelManager();

  /**
   * Builds a translator for the pair and records the pair's first-use time. On success of
   * the model download it continues in ModelDownloadSuccessListener.
   */
  public static final void createTranslator(TranslatorModelManager manager, String text, String source, String target, Function1 onSuccess, Function1 onFailed) {
    // Null tags become "", and fromLanguageTag gives null for a tag ML Kit does not support, so
    // both cases end in the check below.
    String sourceLanguage = TranslateLanguage.fromLanguageTag(source == null ? "" : source);
    String targetLanguage = TranslateLanguage.fromLanguageTag(target != null ? target : "");
    // onFailed then receives null instead of an exception, and neither Prefs nor any download is
    // touched.
    if ((sourceLanguage == null || sourceLanguage.length() == 0) || (targetLanguage == null || targetLanguage.length() == 0)) {
      onFailed.invoke(null);
      return;
    }
    TranslatorOptions options = new TranslatorOptions.Builder().setSourceLanguage(sourceLanguage).setTargetLanguage(targetLanguage).build();
    Translator translator = Translation.getClient(options);
    Ref.LongRef firstTime = new Ref.LongRef();
    String timeKey = source + "-" + target;
    // -1 marks a missing time, and because it is a Long it skips the Boolean and Integer branches,
    // so only getLong runs.
    Number defaultValue = -1L;
    Object stored;
    Number storedTime;
    if ((Object) defaultValue instanceof Boolean) {
      SharedPreferences prefs = Prefs.prefs;
      stored = prefs.getBoolean(timeKey, (Boolean) (Object) defaultValue);
      storedTime = (Long) stored;
    } else if (!(defaultValue instanceof Integer)) {
      storedTime = Prefs.prefs.getLong(timeKey, defaultValue.longValue());
    } else {
      stored = Prefs.prefs.getInt(timeKey, defaultValue.intValue());
      storedTime = (Long) stored;
    }
    // For example, the first call for "en" to "fr" finds no key and reads -1, so it stores the
    // current millis under "en-fr" via putLong, and later calls keep that time.
    if ((firstTime.element = storedTime.longValue()) <= 0L) {
      firstTime.element = System.currentTimeMillis();
      String newTimeKey = source + "-" + target;
      Number newTime = firstTime.element;
      ((Object) newTime instanceof Boolean
          ? Prefs.prefs.edit().putBoolean(newTimeKey, ((Boolean) (Object) newTime).booleanValue())
          : newTime instanceof Integer ? Prefs.prefs.edit().putInt(newTimeKey, newTime.intValue())
          : Prefs.prefs.edit().putLong(newTimeKey, newTime.longValue())).apply();
    }
    DownloadConditions downloadConditions = new DownloadConditions.Builder().build();
    // A failed model download goes to FailureCallback with onFailed. Success runs
    // ModelDownloadSuccessListener.
    translator.downloadModelIfNeeded(downloadConditions).addOnSuccessListener(new ModelDownloadSuccessListener(source, target, translator, text, firstTime, onSuccess, sourceLanguage, targetLanguage, onFailed)).addOnFailureListener(new FailureCallback(onFailed));
  }
}
