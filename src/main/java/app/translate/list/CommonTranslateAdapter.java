/*
 * Shows the shared list of common phrases, one text view per row, with each phrase in the app's
 * current language. A tap hands the phrase to an optional callback through
 * CommonTranslateClickListener.
 */
package app.translate.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ai.translator.free.R;
import com.ai.translator.free.data.model.CommonTranslate;

import app.binding.TextPairBinding;
import app.data.AiTranslator;
import app.data.LanguageCatalog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class CommonTranslateAdapter extends RecyclerView.Adapter {
    /**
     * Set by the owner to receive the tapped CommonTranslate; while it is null, taps do nothing.
     */
    public Function1<? super CommonTranslate, Unit> itemClickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View root = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_common_translate, parent, false);
        Objects.requireNonNull(root, "rootView");
        // The layout's root must itself be the TextView; any other root type fails this cast with
        // ClassCastException.
        TextView textView = (TextView) root;
        // Both binding arguments get the same TextView, the row's only view.
        TextPairBinding binding = new TextPairBinding(textView, textView);
        return new CommonTranslateViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        // Counted from the shared list on each call, with no copy kept, so changes to that list
        // need a notify call before they show.
        return AiTranslator.commonTranslateList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CommonTranslateViewHolder viewHolder = (CommonTranslateViewHolder) holder;
        TextView textView = viewHolder.binding.secondText;
        // The text is chosen by the app language at bind time, so a language change appears once
        // rows are rebound.
        textView.setText(AiTranslator.commonTranslateList.get(position)
                .getTranslate(LanguageCatalog.INSTANCE.getAppLanguage()));
        // The listener keeps this bind-time position and looks the item up again when tapped.
        viewHolder.itemView.setOnClickListener
                (new CommonTranslateClickListener(this, position));
    }
}
