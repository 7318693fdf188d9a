/*
 * Keeps a history row's binding so the adapter can fill its four text views; the binding's root
 * becomes the item view.
 */
package app.translate.list;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.DialogBinding;

import kotlin.jvm.internal.Intrinsics;

public final class TranslationViewHolder extends RecyclerView.ViewHolder {
    public final DialogBinding binding;

    public TranslationViewHolder(DialogBinding binding) {
        super(binding.root);
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }
}
