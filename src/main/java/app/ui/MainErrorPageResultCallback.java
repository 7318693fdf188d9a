/*
 * Receives the result of the error page launched from the chat screen. Only result code 3 re-runs
 * the translate button's action; any other code leaves the screen unchanged.
 */
package app.ui;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.binding.ChatScreenBinding;
import com.ai.translator.free.activity.MainActivity;

public final class MainErrorPageResultCallback implements ActivityResultCallback<ActivityResult> {
    public final MainActivity activity;

    public MainErrorPageResultCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        MainActivity activity = this.activity;
        // callOnClick runs the translate button's click listener directly, with no touch or
        // accessibility feedback.
        if (result.getResultCode() == 3) {
            ((ChatScreenBinding) activity.getBinding()).translateBtn.callOnClick();
        }
    }
}
