package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ResultBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final FrameLayout frameLayout;

    public final ImageView sourceImage;

    public final ImageView targetImage;

    public final ImageView speakImage;

    public final TextView sourceText;

    public final TextView targetText;

    /**
     * Argument types interleave, so position decides the field: images one, two and three become
     * sourceImage, targetImage and speakImage; texts one and two become sourceText and targetText.
     */
    public ResultBinding(ConstraintLayout root, FrameLayout frameLayout, ImageView imageView,
                          ImageView imageView2, TextView textView, ImageView imageView3,
                          TextView textView2) {
        this.root = root;
        this.frameLayout = frameLayout;
        this.sourceImage = imageView;
        this.targetImage = imageView2;
        this.sourceText = textView;
        this.speakImage = imageView3;
        this.targetText = textView2;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
