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
    public ListItemBinding(LinearLayout root, TextView cancel, TextView connect,
                            LinearLayout container, TextView content, TextView title) {
        this.root = root;
        this.firstText = cancel;
        this.secondText = connect;
        this.detailLayout = container;
        this.detailText = content;
        this.valueText = title;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
