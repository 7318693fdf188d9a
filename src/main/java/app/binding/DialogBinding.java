package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class DialogBinding implements ViewBinding {
    public final LinearLayout root;

    public final LinearLayout container;

    public final TextView fromCode;

    public final TextView fromText;

    public final TextView toCode;

    public final TextView toText;

    /**
     * container is the first argument after root; the four TextViews map in order to fromCode,
     * fromText, toCode and toText.
     */
    public DialogBinding(LinearLayout root, LinearLayout container, TextView fromCode,
                          TextView fromText, TextView toCode, TextView toText) {
        this.root = root;
        this.container = container;
        this.fromCode = fromCode;
        this.fromText = fromText;
        this.toCode = toCode;
        this.toText = toText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
