/*
 * Keeps a LinearLayout root and two TextViews, set by position through the constructor. getRoot
 * returns the LinearLayout.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ButtonRowBinding implements ViewBinding {
    public final LinearLayout root;

    public final TextView close;

    public final TextView rightText;

    /**
     * The first TextView argument becomes close and the second rightText.
     */
    public ButtonRowBinding(LinearLayout root, TextView textView, TextView textView2) {
        this.root = root;
        this.close = textView;
        this.rightText = textView2;
    }

    /**
     * getRoot exposes the LinearLayout so a caller can add the whole row to a parent.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
