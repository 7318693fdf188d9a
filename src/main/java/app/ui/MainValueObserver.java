package app.ui;

import com.ai.translator.free.activity.MainActivity;

public final class MainValueObserver implements f.q.w {
    public final MainActivity mainActivity;

    public MainValueObserver(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    /**
     * Reads the emitted Integer. No view or field changes, whatever the value.
     */
    @Override
    public final void a(Object obj) {
        MainActivity mainActivity = this.mainActivity;
        Integer state = (Integer) obj;
        int defaultFlag = MainActivity.DEFAULT_FLAG;
        i.t.b.k_2.e(mainActivity, "this$0");
        i.t.b.k_2.d(state, "it");

        state.intValue();
    }

}
