package app.referrer;

import app.ads.AdManager;
import app.ads.WaterfallChangedJob;
import app.ui2.AppContext;

import g.e.b.d.o.j_2;

/**
 * Completion listener that reads the remote config holder first and then starts the waterfall job.
 */
public final class StartupListener implements g.e.b.d.o.e_2 {

  public static final StartupListener INSTANCE = new StartupListener();

  @Override
  public final void a(j_2 task) {
    // reading the holder runs its static initialisation
    RemoteConfigHolder remoteConfigHolder = RemoteConfigHolder.INSTANCE;
    // WaterfallChangedJob is started only when task.n() is true; otherwise only the holder
    // initialisation runs.
    if (task.n()) {
      try {
        AdManager adManager = AdManager.INSTANCE;
        g.e.b.f.a.B0(AppContext.scope, null, null, new WaterfallChangedJob(null), 3, null);
      } catch (Throwable th) {
        g.e.b.f.a.L(th);
      }
    }
  }
}
