/*
 * Reacts to every change of an observed value by asking the shared AdManager to show the native ad
 * for slot 70 in the language screen's ad container, with the activity's lifecycle passed along;
 * the changed value itself is ignored.
 */
package app.ui;

import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import app.ads.AdManager;
import app.translate.core.main.databinding.ActivityChooseLanguageBinding;
import com.ai.translator.free.activity.ChooseLanguageActivity;

public final class ChooseLanguageAdObserver implements Observer {
    public final ChooseLanguageActivity activity;

    public ChooseLanguageAdObserver(ChooseLanguageActivity chooseLanguageActivity) {
        this.activity = chooseLanguageActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        ChooseLanguageActivity activity = this.activity;
        AdManager adManager = AdManager.INSTANCE;
        Lifecycle lifecycle = activity.getLifecycle();
        // The cast requires the activity's binding to be an ActivityChooseLanguageBinding; any
        // other binding type throws ClassCastException.
        FrameLayout adContainer = ((ActivityChooseLanguageBinding) activity.getBinding()).adContainer;
        // The last two arguments take their default values
        adManager.showNative(lifecycle, AdManager.slots.get(70), adContainer, false);
    }
}
