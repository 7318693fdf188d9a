/*
 * A no-argument callback that starts the OCR screen from the index screen and returns Unit.
 */
package app.ui;

import android.content.Intent;

import com.ai.translator.free.activity.IndexActivity;
import com.ai.translator.free.activity.OcrActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Opens OcrActivity with isFromIndex=true. IndexOcrClick uses it when camera permission is already
 * granted.
 */
public final class OpenOcrOnClickAction extends Lambda implements Function0 {
    public final IndexActivity indexActivity;

    public OpenOcrOnClickAction(IndexActivity indexActivity) {
        super(0);
        this.indexActivity = indexActivity;
    }

    @Override
    public Object invoke() {
        Intent intent = new Intent(this.indexActivity, OcrActivity.class);
        intent.putExtra("isFromIndex", true);
        // It does the same as OpenOcrAfterGrantAction. The index activity is not finished, so Back
        // from the OCR screen returns to it.
        indexActivity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
