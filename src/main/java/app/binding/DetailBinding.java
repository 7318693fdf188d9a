package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the detail layout; fields are final and set only in the constructor.
 */
public final class DetailBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final ConstraintLayout infoLayout;

    public final ConstraintLayout actionLayout;

    public final ConstraintLayout footerLayout;

    public final FrameLayout frameLayout;

    public final ImageView coverImage;

    public final LinearLayout linearLayout;

    /**
     * frameLayout is the fourth argument, after two ImageViews; coverImage takes the first
     * ImageView.
     */
    public DetailBinding(ConstraintLayout root, ImageView imageView,
                          ImageView imageView2, FrameLayout frameLayout,
                          ImageView imageView3, ConstraintLayout constraintLayout,
                          TextView textView, ImageView imageView4, ImageView imageView5,
                          ConstraintLayout constraintLayout2, LinearLayout linearLayout,
                          ConstraintLayout constraintLayout3) {
        this.root = root;
        this.coverImage = imageView;
        this.frameLayout = frameLayout;

        // The three ConstraintLayouts after root become infoLayout, actionLayout and footerLayout
        // in argument order.
        this.infoLayout = constraintLayout;

        this.actionLayout = constraintLayout2;
        this.linearLayout = linearLayout;
        this.footerLayout = constraintLayout3;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
