/*
 * Holds the FirebaseRemoteConfig instance, obtained in the static initialiser when the class is
 * first initialised, while INSTANCE stays null.
 */
package app.referrer;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class RemoteConfigHolder {

  public static final RemoteConfigHolder INSTANCE = null;
  public static final FirebaseRemoteConfig remoteConfig;

  static {
    FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
    remoteConfig = config;
  }

}
