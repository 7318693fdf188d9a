package app.data;

import kotlin.jvm.functions.Function1;

public final class ModelDownloadFailureListener implements g.e.b.d.o.f_2 {

  public final String source;
  public final String target;
  public final Function1 onFailed;

  public ModelDownloadFailureListener(String source1, String target1, Function1 onFailed1) {
    this.source = source1;
    this.target = target1;
    this.onFailed = onFailed1;
  }

  @Override
  public final void d(Exception exc) {
    String source1 = this.source;
    String target1 = this.target;
    Function1 onFailed1 = this.onFailed;
    // ModelFilesMissingJob starts only for a g.e.f.a.a whose message matches "Translation model
    // files not found". onFailed runs in every case.
    if (exc instanceof g.e.f.a.a) {
      String message = exc.getMessage();
      if (message != null && i.y.a.b(message, "Translation model files not found", false, 2)) {
        g.e.b.f.a.B0(g.e.b.f.a.d(), null, null, new ModelFilesMissingJob(source1, target1, null), 3, null);
      }
    }
    exc.printStackTrace();
    onFailed1.invoke(exc);
  }
}
