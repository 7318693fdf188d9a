package app.ui;

import android.content.Intent;

import com.ai.translator.free.activity.IndexActivity;
import com.ai.translator.free.activity.OcrActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Opens the OCR screen from the index with isFromIndex set to true. The index is not finished, so
 * it stays on the back stack.
 */
public final class OpenOcrAction extends Lambda implements Function0 {
    public final IndexActivity this$0;

    public OpenOcrAction(IndexActivity indexActivity) {
        super(0);
        this.this$0 = indexActivity;
    }

    @Override
    public Object invoke() {
        IndexActivity indexActivity = this.this$0;
        Intent intent = new Intent(this.this$0, OcrActivity.class);
        intent.putExtra("isFromIndex", true);
        indexActivity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
