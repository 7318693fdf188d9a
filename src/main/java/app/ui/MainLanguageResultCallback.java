/*
 * Handles a result for the chat screen. Only RESULT_OK makes the activity refresh its shown
 * languages; a cancelled screen (RESULT_CANCELED, 0) leaves them as they are.
 */
package app.ui;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.ai.translator.free.activity.MainActivity;

public final class MainLanguageResultCallback implements ActivityResultCallback<ActivityResult> {
    public final MainActivity activity;

    public MainLanguageResultCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        MainActivity activity = this.activity;
        // -1 is Activity.RESULT_OK
        if (result.getResultCode() == -1) {
            activity.refreshLanguages();
        }
    }
}
