/*
 * Success callback that casts the task result to String, which throws ClassCastException for any
 * other type, and passes it to onSuccess.
 */
package app.data;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

public final class StringSuccessListener implements OnSuccessListener {

  public final Function1 onSuccess;

  public StringSuccessListener(Function1 onSuccess) {
    this.onSuccess = onSuccess;
  }

  @Override
  public final void onSuccess(Object obj) {
    String result = (String) obj;
    onSuccess.invoke(result);
  }
}
