/*
 * Keeps a language row's binding so the adapter can set its name and flag; the binding's root
 * becomes the item view.
 */
package app.translate.list;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.BannerBinding;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageViewHolder extends RecyclerView.ViewHolder {
    public final BannerBinding binding;

    public LanguageViewHolder(BannerBinding binding) {
        super(binding.root);
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }
}
