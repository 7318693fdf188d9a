package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ResultBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final FrameLayout adContainer;

    public final ImageView back;

    public final ImageView connectState;

    public final ImageView countryImg;

    public final TextView connectTip;

    public final TextView countryText;

    /**
     * Argument types interleave, so position decides the field: images one, two and three become
     * back, connectState and countryImg; texts one and two become connectTip and countryText.
     */
    public ResultBinding(ConstraintLayout root, FrameLayout frameLayout, ImageView imageView,
                          ImageView imageView2, TextView textView, ImageView imageView3,
                          TextView textView2) {
        this.root = root;
        this.adContainer = frameLayout;
        this.back = imageView;
        this.connectState = imageView2;
        this.connectTip = textView;
        this.countryImg = imageView3;
        this.countryText = textView2;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
