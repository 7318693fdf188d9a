package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class MainScreenBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final FrameLayout frameLayout;

    public final ConstraintLayout headerLayout;

    public final ConstraintLayout contentLayout;

    public final ConstraintLayout footerLayout;

    /**
     * Arguments bind by position and several share a type, so swapping two ConstraintLayouts
     * compiles but binds the wrong view.
     */
    public MainScreenBinding(ConstraintLayout root, FrameLayout frameLayout, ImageView imageView,
                              ImageView imageView2, ConstraintLayout constraintLayout,
                              ImageView imageView3, ConstraintLayout constraintLayout2,
                              ConstraintLayout constraintLayout3, ImageView imageView4) {
        this.root = root;
        this.frameLayout = frameLayout;

        // header, footer and content take the first, second and third ConstraintLayout after root,
        // in that order.
        this.headerLayout = constraintLayout;

        this.footerLayout = constraintLayout2;

        this.contentLayout = constraintLayout3;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
