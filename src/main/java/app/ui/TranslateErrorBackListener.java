/*
 * Back button of the translate error page. It goes through the OnBackPressedDispatcher, so any
 * registered back callbacks run just as they do for the system back key.
 */
package app.ui;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.ai.translator.free.activity.TranslateErrorActivity;

public final class TranslateErrorBackListener implements View.OnClickListener {
    public final TranslateErrorActivity activity;

    public TranslateErrorBackListener(TranslateErrorActivity translateErrorActivity) {
        this.activity = translateErrorActivity;
    }

    @Override
    public final void onClick(View view) {
        ComponentActivity activity = this.activity;
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
