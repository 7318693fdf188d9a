package app.ui;

import android.app.Activity;
import android.view.View;

import com.ai.translator.free.activity.TranslateErrorActivity;

public final class TranslateErrorRetryClickListener implements View.OnClickListener {
    public final TranslateErrorActivity activity;

    /**
     * Retry button of the error page. The tests show that on result code 3 the OCR screen
     * translates its stored capturedBitmap again.
     */
    public TranslateErrorRetryClickListener(TranslateErrorActivity translateErrorActivity) {
        this.activity = translateErrorActivity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        // Result code 3 is the value the calling screen reads as a retry. It is set before finish
        // so that it is delivered.
        activity.setResult(3);
        activity.finish();
    }
}
