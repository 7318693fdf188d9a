package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PhotoCardBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final FrameLayout frameLayout;

    public final ImageView badgeImage;

    public final ImageView photoImage;

    public PhotoCardBinding(ConstraintLayout root, FrameLayout frameLayout, ImageView imageView,
                             ImageView imageView2, ImageView imageView3) {
        this.root = root;
        this.frameLayout = frameLayout;

        // photoImage is the second ImageView argument and badgeImage the third; callers must pass
        // them in that order.
        this.photoImage = imageView2;

        this.badgeImage = imageView3;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
