/*
 * Kotlin one-argument function that fills a ParametersBuilder for a download event. "source" gets
 * the pair joined by a dash, so "en" and "fr" give "en-fr", and firstTime's value at invoke time
 * goes to CommonUtils.reportLong under "second".
 */
package app.data;

import com.google.firebase.analytics.ktx.ParametersBuilder;

import app.util.CommonUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class DownloadEventLambda extends Lambda implements Function1 {

  public final String source;

  public final String target;

  public final Ref.LongRef firstTime;

  public DownloadEventLambda(String source, String target, Ref.LongRef firstTime) {
    super(1);
    this.source = source;
    this.target = target;
    this.firstTime = firstTime;
  }

  @Override
  public Object invoke(Object o) {
    ParametersBuilder params = (ParametersBuilder) o;
    params.param("source", source + "-" + target);
    CommonUtils.reportLong(firstTime.element, params, "second");
    return Unit.INSTANCE;
  }
}
