package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the header's icon and title.
 */
public final class HeaderBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final ConstraintLayout contentLayout;

    public final ImageView iconImage;

    public final TextView titleText;

    /**
     * contentLayout is a separate argument from root; getRoot returns root, not contentLayout.
     */
    public HeaderBinding(ConstraintLayout root, ConstraintLayout container, ImageView loadingIv,
                          TextView loadingTv) {
        this.root = root;
        this.contentLayout = container;
        this.iconImage = loadingIv;
        this.titleText = loadingTv;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
