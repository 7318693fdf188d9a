package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class BannerBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final ImageView iconImage;

    public final TextView messageText;

    /**
     * Position decides the mapping: iconImage is the second argument and messageText the fourth,
     * last one.
     */
    public BannerBinding(ConstraintLayout root, ImageView imageView, ConstraintLayout constraintLayout,
                          TextView textView) {
        this.root = root;
        this.iconImage = imageView;
        this.messageText = textView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
