package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class DialogBinding implements ViewBinding {
    public final LinearLayout root;

    public final LinearLayout buttonLayout;

    public final TextView titleText;

    public final TextView messageText;

    public final TextView positiveText;

    public final TextView negativeText;

    /**
     * buttonLayout is the first argument after root; the four TextViews map in order to title,
     * message, positive and negative.
     */
    public DialogBinding(LinearLayout root, LinearLayout linearLayout, TextView textView,
                          TextView textView2, TextView textView3, TextView textView4) {
        this.root = root;
        this.buttonLayout = linearLayout;
        this.titleText = textView;
        this.messageText = textView2;
        this.positiveText = textView3;
        this.negativeText = textView4;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
