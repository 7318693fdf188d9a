/*
 * Button handler on the translate-error screen that opens OcrActivity in place of the error
 * screen.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ai.translator.free.activity.OcrActivity;
import com.ai.translator.free.activity.TranslateErrorActivity;

public final class TranslateErrorOcrListener implements View.OnClickListener {
    public final TranslateErrorActivity activity;

    public TranslateErrorOcrListener(TranslateErrorActivity translateErrorActivity) {
        this.activity = translateErrorActivity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        activity.startActivity(new Intent(activity, OcrActivity.class));
        // Calling finish after startActivity takes the error screen off the back stack, so backing
        // out of OcrActivity skips it.
        activity.finish();
    }
}
