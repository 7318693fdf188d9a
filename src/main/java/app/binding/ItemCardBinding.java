package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemCardBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final FrameLayout frameLayout;

    public final ImageView imageView;

    public final ImageView badgeImage;

    public final ConstraintLayout contentLayout;

    public final ConstraintLayout actionLayout;

    public final TextView titleText;

    public final TextView subtitleText;

    /**
     * Unlike most bindings here, imageView comes before frameLayout in the argument list.
     */
    public ItemCardBinding(ConstraintLayout root, ImageView imageView, FrameLayout frameLayout,
                            ImageView imageView2, ConstraintLayout constraintLayout,
                            ImageView imageView3, TextView textView,
                            TextView textView2, ImageView imageView4,
                            ConstraintLayout constraintLayout2) {
        this.root = root;
        this.imageView = imageView;
        this.frameLayout = frameLayout;

        // contentLayout is the first ConstraintLayout after root; actionLayout is the last
        // argument.
        this.contentLayout = constraintLayout;

        this.actionLayout = constraintLayout2;

        // badgeImage takes the third ImageView argument.
        this.badgeImage = imageView3;

        this.titleText = textView;

        this.subtitleText = textView2;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
