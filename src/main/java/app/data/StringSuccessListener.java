package app.data;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

/**
 * Passes the translated text to onSuccess unchanged.
 */
public final class StringSuccessListener implements OnSuccessListener<String> {

  public final Function1 onSuccess;

  public StringSuccessListener(Function1 onSuccess1) {
    this.onSuccess = onSuccess1;
  }

  @Override
  public final void onSuccess(String obj) {
    Function1 onSuccess1 = this.onSuccess;
    String result = obj;
    onSuccess1.invoke(result);
  }
}
