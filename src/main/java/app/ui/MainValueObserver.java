package app.ui;

import androidx.lifecycle.Observer;

import com.ai.translator.free.activity.MainActivity;
import kotlin.jvm.internal.Intrinsics;

public final class MainValueObserver implements Observer {
    public final MainActivity mainActivity;

    public MainValueObserver(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    /**
     * Reads the emitted Integer. No view or field changes, whatever the value.
     */
    @Override
    public final void onChanged(Object obj) {
        MainActivity mainActivity = this.mainActivity;
        Integer state = (Integer) obj;
        int defaultFlag = MainActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        Intrinsics.checkNotNullExpressionValue(state, "it");

        state.intValue();
    }

}
