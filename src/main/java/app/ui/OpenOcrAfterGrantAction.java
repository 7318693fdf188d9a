/*
 * A zero-argument callback that opens OcrActivity from the index screen with isFromIndex set to
 * true. Each invocation starts the screen again, and it returns Unit.
 */
package app.ui;

import android.content.Intent;

import com.ai.translator.free.activity.IndexActivity;
import com.ai.translator.free.activity.OcrActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenOcrAfterGrantAction extends Lambda implements Function0 {
    public final IndexActivity hostActivity;

    public OpenOcrAfterGrantAction(IndexActivity indexActivity) {
        super(0);
        this.hostActivity = indexActivity;
    }

    @Override
    public Object invoke() {
        IndexActivity indexActivity = this.hostActivity;
        Intent intent = new Intent(this.hostActivity, OcrActivity.class);
        intent.putExtra("isFromIndex", true);
        indexActivity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
