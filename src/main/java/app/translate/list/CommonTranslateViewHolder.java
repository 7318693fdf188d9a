/*
 * Holds a common-phrase row's binding so the adapter can reach its text view when binding; the
 * binding's root becomes the item view.
 */
package app.translate.list;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.TextPairBinding;

import kotlin.jvm.internal.Intrinsics;

public final class CommonTranslateViewHolder extends RecyclerView.ViewHolder {
    public final TextPairBinding binding;

    public CommonTranslateViewHolder(TextPairBinding binding) {
        super(binding.root);
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }
}
