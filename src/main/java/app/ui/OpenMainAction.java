package app.ui;

import android.content.Intent;

import com.ai.translator.free.activity.IndexActivity;
import com.ai.translator.free.activity.MainActivity;

/**
 * Opens MainActivity with isFromIndex=true. LaunchTranslateClick opens the same screen without
 * that extra.
 */
public final class OpenMainAction extends i.t.b.l_2 implements i.t.a.a {
    public final IndexActivity indexActivity;

    public OpenMainAction(IndexActivity indexActivity) {
        super(0);
        this.indexActivity = indexActivity;
    }

    @Override
    public Object b() {
        Intent smartReply = new Intent(indexActivity, MainActivity.class);
        smartReply.putExtra("isFromIndex",true);
        indexActivity.startActivity(smartReply);
        return i.m_2.a;
    }
}
