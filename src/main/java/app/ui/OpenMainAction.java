/*
 * Starts MainActivity from IndexActivity with the boolean extra "isFromIndex" set to true. It is a
 * Kotlin Function0 returning Unit, so it can be passed wherever a no-argument Kotlin lambda is
 * expected.
 */
package app.ui;

import android.content.Intent;

import com.ai.translator.free.activity.IndexActivity;
import com.ai.translator.free.activity.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenMainAction extends Lambda implements Function0 {
    public final IndexActivity indexActivity;

    public OpenMainAction(IndexActivity indexActivity) {
        super(0);
        this.indexActivity = indexActivity;
    }

    @Override
    public Object invoke() {
        Intent intent = new Intent(indexActivity, MainActivity.class);
        intent.putExtra("isFromIndex",true);
        indexActivity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
