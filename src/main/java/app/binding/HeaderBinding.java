/*
 * Holds a ConstraintLayout root, an inner container, and a loading image and text, all passed in
 * by the constructor and kept as final fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class HeaderBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final ConstraintLayout container;

    public final ImageView loadingIv;

    public final TextView loadingTv;

    /**
     * container is a separate argument from root; getRoot returns root, not container.
     */
    public HeaderBinding(ConstraintLayout root, ConstraintLayout container, ImageView loadingIv,
                          TextView loadingTv) {
        // Nothing is checked here, so a null argument simply becomes a null field.
        this.root = root;
        this.container = container;
        this.loadingIv = loadingIv;
        this.loadingTv = loadingTv;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
