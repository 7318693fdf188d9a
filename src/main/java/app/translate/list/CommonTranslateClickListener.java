/*
 * Forwards a tap on a common-phrase row to the adapter's itemClickListener, passing the phrase
 * found at the row's bound position in the shared list.
 */
package app.translate.list;

import android.view.View;

import app.data.AiTranslator;
import com.ai.translator.free.data.model.CommonTranslate;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CommonTranslateClickListener implements View.OnClickListener {
    public final CommonTranslateAdapter adapter;
    public final int position;

    public CommonTranslateClickListener(CommonTranslateAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        CommonTranslateAdapter owner = adapter;
        Function1<? super CommonTranslate, Unit> listener = owner.itemClickListener;
        // The listener is read at click time, so one set after binding still applies; with none
        // set, the tap is ignored.
        if (listener != null) {
            CommonTranslate commonTranslate = AiTranslator.commonTranslateList.get(position);
            listener.invoke(commonTranslate);
        }
    }
}
