package app.ui;

import com.ai.translator.free.activity.MainActivity;

import app.ads.AdManager;

public final class MainStartHandler implements f.q.w {
    public final MainActivity activity;
    public MainStartHandler(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
    @Override
    public final void a(Object obj) {
        MainActivity activity = this.activity;
        Integer value = (Integer) obj;
        activity.prepareForAd();
        AdManager adManager = AdManager.INSTANCE;
        StartAdCloseCallback onClose = new StartAdCloseCallback(activity, value);
        adManager.showAd(AdManager.units.get(66), activity, onClose);
    }
}
