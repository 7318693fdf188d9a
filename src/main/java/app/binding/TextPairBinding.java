/*
 * Pairs a TextView root with a second TextView, both stored as passed. getRoot returns the first
 * one.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TextPairBinding implements ViewBinding {
    public final TextView root;

    public final TextView secondText;

    public TextPairBinding(TextView root, TextView text) {
        this.root = root;
        this.secondText = text;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
