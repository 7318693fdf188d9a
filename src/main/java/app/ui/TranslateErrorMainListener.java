/*
 * Button handler on the translate-error screen that opens MainActivity and closes the error
 * screen.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ai.translator.free.activity.MainActivity;
import com.ai.translator.free.activity.TranslateErrorActivity;

public final class TranslateErrorMainListener implements View.OnClickListener {
    public final TranslateErrorActivity activity;

    public TranslateErrorMainListener(TranslateErrorActivity translateErrorActivity) {
        this.activity = translateErrorActivity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        activity.startActivity(new Intent(activity, MainActivity.class));
        // Finishing right after startActivity removes the error screen from the back stack, so
        // pressing back from MainActivity does not return to it.
        activity.finish();
    }
}
