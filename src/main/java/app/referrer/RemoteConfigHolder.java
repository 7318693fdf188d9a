package app.referrer;

import g.e.d.g_2;
import g.e.d.v.i_2;
import g.e.d.v.n_2;

/**
 * INSTANCE is null; reading it only triggers the static block below.
 */
public final class RemoteConfigHolder {

  public static final RemoteConfigHolder INSTANCE = null;
  public static final i_2 remoteConfig;

  static {
    g_2 instance = g_2.b();
    instance.a();
    i_2 config = instance.d.a(n_2.class).c();
    remoteConfig = config;
  }

}
