/*
 * Reacts to each translate status code emitted on the text screen. It closes the loading dialog
 * first, then asks AdManager to show interstitial slot 66 and passes TranslateResultLambda, which
 * holds the status, as the callback.
 */
package app.ui;

import com.ai.translator.free.activity.MainActivity;

import androidx.lifecycle.Observer;

import app.ads.AdManager;

public final class TranslateStatusObserver implements Observer {
    public final MainActivity activity;
    public TranslateStatusObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
    @Override
    public final void onChanged(Object obj) {
        MainActivity activity = this.activity;
        // A null emission is passed on to TranslateResultLambda unchanged.
        Integer status = (Integer) obj;
        activity.dismissLoadingDialog();
        AdManager adManager = AdManager.INSTANCE;
        TranslateResultLambda onClose = new TranslateResultLambda(activity, status);
        adManager.showInterstitial(AdManager.slots.get(66), activity, onClose);
    }
}
