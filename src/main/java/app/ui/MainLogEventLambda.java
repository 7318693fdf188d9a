package app.ui;

import com.ai.translator.free.activity.MainActivity;

import app.util.CommonUtils;

public final class MainLogEventLambda extends i.t.b.l_2 implements i.t.a.l_2 {
    public final MainActivity activity;

    public MainLogEventLambda(MainActivity mainActivity) {
        super(1);
        activity = mainActivity;
    }

    @Override
    public Object k(Object obj) {
        g.e.d.k.b.b builder = (g.e.d.k.b.b) obj;
        i.t.b.k_2.e(builder, "$this$logEvent");
        // Reports lastClickTime under key "second"; MainVoiceClickListener stamps it before
        // starting speech recognition.
        CommonUtils.reportLong(this.activity.lastClickTime, builder, "second");
        return i.m_2.a;
    }
}
