/*
 * Keeps one InstallReferrerClient for the process, built from App's context in the static
 * initialiser when the class is first initialised, together with a helper that ends its
 * connection.
 */
package app.referrer;

import android.content.Context;

import com.ai.translator.free.App;
import com.android.installreferrer.api.InstallReferrerClient;

import kotlin.ResultKt;
import kotlinx.coroutines.Job;

public final class ReferrerClientHolder {

  public static boolean showVpnDialog;
  public static Job referrerFetchJob;
  public static final ReferrerClientHolder INSTANCE = new ReferrerClientHolder();
  public static InstallReferrerClient referrerClient;

  static {
    Context context = App.getContext();
    InstallReferrerClient client = InstallReferrerClient.newBuilder(context).build();
    referrerClient = client;
  }

  /**
   * Any Throwable from endConnection is caught and its failure value dropped, so callers can
   * disconnect on every path without guarding.
   */
  public static final void disconnectReferrerClient(ReferrerClientHolder referrerClientHolder) {
    try {
      // endConnection unbinds only while connected, so a repeated disconnect skips the unbinding.
      ReferrerClientHolder.referrerClient.endConnection();
    } catch (Throwable th) {
      ResultKt.createFailure(th);
    }
  }
}
