package app.referrer;

import android.content.Context;

import com.ai.translator.free.App;
import com.android.installreferrer.api.InstallReferrerClient;

import kotlinx.coroutines.Job;

/**
 * Holds a single referrer client, built from the application context when the class is first
 * loaded.
 */
public final class ReferrerClientHolder {

  public static boolean bound;
  public static Job serviceConnection;
  public static final ReferrerClientHolder INSTANCE = new ReferrerClientHolder();
  public static InstallReferrerClient referrerClient;

  static {
    Context context = App.getContext();
    g.b.a.a.a build = new g.b.a.a.a(context);
    referrerClient = build;
  }

  /**
   * Exceptions are caught, so callers can disconnect unconditionally, including more than once.
   */
  public static final void disconnectReferrerClient(ReferrerClientHolder referrerClientHolder) {
    try {
      g.b.a.a.a referrerClient = (g.b.a.a.a) ReferrerClientHolder.referrerClient;
      referrerClient.a_4 = 3;
      if (referrerClient.d != null) {
        f.t.b.m("InstallReferrerClient", "Unbinding from service.");
        referrerClient.b_4.unbindService(referrerClient.d);
        // Clearing d makes a repeated disconnect skip unbindService.
        referrerClient.d = null;
      }
      referrerClient.c = null;
    } catch (Throwable th) {
      g.e.b.f.a.L(th);
    }
  }
}
