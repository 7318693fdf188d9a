package app.data;

import android.content.SharedPreferences;

import com.google.mlkit.nl.translate.TranslatorImpl;
import com.google.mlkit.nl.translate.internal.TranslateJni;

import app.ui2.AppPrefs;

import g.e.b.d.j.g.l5;
import app.codec.annotation.n7;
import g.e.b.d.j.k.ae;
import g.e.b.d.j.k.d9;
import g.e.b.d.j.k.fo;
import g.e.b.d.j.k.hp;
import g.e.b.d.j.k.ip;
import g.e.b.d.j.k.op;
import g.e.b.d.j.k.rn;
import g.e.b.d.j.k.s9;
import g.e.b.d.j.k.zd;

import java.util.Date;
import java.util.Objects;
import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

public final class TranslatorModelManager {

  public static final TranslatorModelManager INSTANCE = new TranslatorModelManager();

  /**
   * Builds a translator for the pair and records the pair's first-use time. On success of
   * translator.t it continues in ModelDownloadSuccessListener.
   */
  public static final void createTranslator(TranslatorModelManager manager, String text, String source, String target, Function1 onSuccess, Function1 onFailed) {
    // Null codes become "" before conversion. An empty or null converted code calls onFailed(null)
    // before any translator is built.
    String sourceLanguage = g.e.f.b.b.a.a(source == null ? "" : source);
    String targetLanguage = g.e.f.b.b.a.a(target != null ? target : "");
    if ((sourceLanguage == null || sourceLanguage.length() == 0) || (targetLanguage == null || targetLanguage.length() == 0)) {
      onFailed.invoke(null);
      return;
    }
    Objects.requireNonNull(sourceLanguage, "null reference");
    Objects.requireNonNull(targetLanguage, "null reference");
    g.e.f.b.b.d_2 options = new g.e.f.b.b.d_2(sourceLanguage, targetLanguage, null);
    TranslatorImpl.a factory = g.e.f.a.d.i_2.c().a(TranslatorImpl.a.class);
    g.e.d.r.b<g.e.f.b.b.e.d0> modelProvider = factory.a;
    TranslateJni jni = (TranslateJni) factory.b.b(options);
    g.e.f.b.b.e.v loggerFactory = factory.c;
    zd languagesBuilder = ae.j();
    languagesBuilder.k(options.a_4);
    languagesBuilder.l(options.b);
    ae languages = languagesBuilder.f();
    rn logger = loggerFactory.a;
    g.e.f.b.b.e.w translatorLogger = new g.e.f.b.b.e.w(logger, languages);
    Executor executor = factory.e.a(options.c);
    g.e.f.b.b.e.u modelManager = factory.f;
    TranslatorImpl translator = new TranslatorImpl(options, modelProvider, jni, translatorLogger, executor, modelManager);
    g.e.f.a.d.b.a cleanerFactory = factory.g;
    g.e.f.b.b.e.e_2 usageHolder = factory.d;
    g.e.f.b.b.q closeAction = new g.e.f.b.b.q(translator);
    Objects.requireNonNull(cleanerFactory);
    n7 n = l5.x0();
    g.e.f.a.d.a cleaner = cleanerFactory.a;
    translator.v = new g.e.f.a.d.b(translator, 1, cleaner, closeAction, n);
    translator.q.get().b_4.incrementAndGet();
    g.e.f.b.b.e.w createLogger = translator.r;
    Objects.requireNonNull(createLogger);
    createLogger.e(createLogger.f(s9.k()), d9.ON_DEVICE_TRANSLATOR_CREATE);
    op usage = usageHolder.a;
    long interval = op.p;
    Objects.requireNonNull(usage);
    long currentTimeMillis = System.currentTimeMillis();
    Date date = new Date(currentTimeMillis);
    fo stopwatch = new fo();
    stopwatch.a();
    g.e.b.d.o.k_2 taskSource = new g.e.b.d.o.k_2<>();
    usage.c.execute(new ip(usage, date, interval, stopwatch, taskSource));
    taskSource.a_4.p(usage.c, new hp(usage));
    Ref.LongRef firstTime = new Ref.LongRef();
    AppPrefs appPrefs = AppPrefs.INSTANCE;
    // The time key uses the raw input codes, e.g. "en-fr", not sourceLanguage.
    String timeKey = source + "-" + target;
    // The default is a Long, so only the getLong branch runs and the Boolean and Integer branches
    // are never taken.
    Number defaultValue = -1L;
    Object stored;
    Number storedTime;
    if ((Object) defaultValue instanceof Boolean) {
      SharedPreferences prefs = AppPrefs.prefs;
      stored = g.b.b.a.a.Q((Boolean) (Object) defaultValue, prefs, timeKey);
      storedTime = (Long) stored;
    } else if (!(defaultValue instanceof Integer)) {
      storedTime = AppPrefs.prefs.getLong(timeKey, defaultValue.longValue());
    } else {
      stored = AppPrefs.prefs.getInt(timeKey, defaultValue.intValue());
      storedTime = (Long) stored;
    }
    // A stored value of 0 or less, including the -1 default, means no first time yet. The current
    // millis are then stored and reused by later calls.
    if ((firstTime.element = storedTime.longValue()) <= 0L) {
      firstTime.element = System.currentTimeMillis();
      String newTimeKey = source + "-" + target;
      // newTime is a boxed Long, so the putLong branch is the one taken.
      Number newTime = firstTime.element;
      ((Object) newTime instanceof Boolean
          ? AppPrefs.prefs.edit().putBoolean(newTimeKey, ((Boolean) (Object) newTime).booleanValue())
          : newTime instanceof Integer ? AppPrefs.prefs.edit().putInt(newTimeKey, newTime.intValue())
          : AppPrefs.prefs.edit().putLong(newTimeKey, newTime.longValue())).apply();
    }
    g.e.f.a.c.b downloadConditions = TranslatorImpl.w;
    Object executorHolder = g.e.f.a.d.g_2.b;
    g.e.f.a.d.v directExecutor = g.e.f.a.d.v.INSTANCE;
    // A failure of the translator.t task goes to FailureCallback with onFailed. Success runs
    // ModelDownloadSuccessListener.
    translator.t.i(directExecutor, new g.e.f.b.b.r(translator, downloadConditions)).e(new ModelDownloadSuccessListener(source, target, translator, text, firstTime, onSuccess, sourceLanguage, targetLanguage, onFailed)).c(new FailureCallback(onFailed));
  }
}
