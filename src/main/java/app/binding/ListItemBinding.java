package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Root is a LinearLayout, not a ConstraintLayout.
 */
public final class ListItemBinding implements ViewBinding {
    public final LinearLayout root;

    public final TextView valueText;

    public final TextView firstText;

    public final TextView secondText;

    public final TextView detailText;

    public final LinearLayout detailLayout;

    /**
     * Order matters: firstText, secondText, detailLayout, then detailText; valueText is the last
     * argument, not the first.
     */
    public ListItemBinding(LinearLayout root, TextView textView, TextView textView2,
                            LinearLayout linearLayout, TextView textView3, TextView textView4) {
        this.root = root;
        this.firstText = textView;
        this.secondText = textView2;
        this.detailLayout = linearLayout;
        this.detailText = textView3;
        this.valueText = textView4;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
