package app.ui;

import android.content.Intent;

import com.ai.translator.free.activity.IndexActivity;
import com.ai.translator.free.activity.OcrActivity;

/**
 * Opens OcrActivity with isFromIndex=true. IndexOcrClick uses it when camera permission is already
 * granted.
 */
public final class OpenOcrAction2 extends i.t.b.l_2 implements i.t.a.a {
    public final IndexActivity indexActivity;

    public OpenOcrAction2(IndexActivity indexActivity) {
        super(0);
        this.indexActivity = indexActivity;
    }

    @Override
    public Object b() {
        Intent intent = new Intent(this.indexActivity, OcrActivity.class);
        intent.putExtra("isFromIndex", true);
        indexActivity.startActivity(intent);
        return i.m_2.a;
    }
}
