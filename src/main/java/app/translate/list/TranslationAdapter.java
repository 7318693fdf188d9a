/*
 * Lists the shared translation history, one row per entry, showing the source code and text and
 * the target code and text. The target text is laid out right-to-left when the entry says so. Rows
 * are read-only, since no click handling is set.
 */
package app.translate.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ai.translator.free.R;
import com.ai.translator.free.data.model.Translated;

import app.binding.DialogBinding;
import app.data.AiTranslator;

import kotlin.jvm.internal.Intrinsics;

public final class TranslationAdapter extends RecyclerView.Adapter {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View root = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_translation_list, parent, false);
        // The root must be a LinearLayout; this cast runs before any lookup, so a different root
        // fails with ClassCastException.
        LinearLayout container = (LinearLayout) root;
        // missingId moves to each id just before that id is looked up, so if from_text is absent,
        // the message names from_text.
        int missingId = R.id.from_code;
        TextView fromCode = (TextView) root.findViewById(R.id.from_code);
        if (fromCode != null) {
            missingId = R.id.from_text;
            TextView fromText = (TextView) root.findViewById(R.id.from_text);
            if (fromText != null) {
                missingId = R.id.to_code;
                TextView toCode = (TextView) root.findViewById(R.id.to_code);
                if (toCode != null) {
                    missingId = R.id.to_text;
                    TextView toText = (TextView) root.findViewById(R.id.to_text);
                    if (toText != null) {
                        // The LinearLayout fills both layout arguments of the binding.
                        DialogBinding binding = new DialogBinding(container, container,
                                fromCode, fromText, toCode, toText);
                        return new TranslationViewHolder(binding);
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public int getItemCount() {
        // Counted from the shared history on each call, with no copy kept.
        return AiTranslator.translatedHistory.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TranslationViewHolder viewHolder = (TranslationViewHolder) holder;
        Translated translated = AiTranslator.translatedHistory.get(position);
        viewHolder.binding.fromCode.setText(translated.getFrom());
        viewHolder.binding.fromText.setText(translated.getFromText());
        viewHolder.binding.toCode.setText(translated.getTo());
        viewHolder.binding.toText.setText(translated.getToText());
        // Only the target text's direction follows isRTL; it is set on every bind, so recycled
        // rows never keep a stale direction.
        viewHolder.binding.toText.setLayoutDirection(translated.isRTL() ? View.LAYOUT_DIRECTION_RTL
                : View.LAYOUT_DIRECTION_LTR);
    }
}
