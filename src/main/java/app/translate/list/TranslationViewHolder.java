package app.translate.list;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.DialogBinding;
import common.util.Extensions;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holder for one translation-history row.
 */
public final class TranslationViewHolder extends RecyclerView.ViewHolder {
    public final DialogBinding binding;

    public TranslationViewHolder(DialogBinding binding) {
        super(binding.root);
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
        LinearLayout linearLayout = binding.container;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.container");
        // 8 is View.GONE. The container is hidden once, when the holder is made. Binding never
        // touches it, so it stays hidden when the holder is reused.
        Extensions.setVisibility(linearLayout, 8);
    }
}
