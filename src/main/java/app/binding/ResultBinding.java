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
    public ResultBinding(ConstraintLayout root, FrameLayout adContainer, ImageView back,
                          ImageView connectState, TextView connectTip, ImageView countryImg,
                          TextView countryText) {
        this.root = root;
        this.adContainer = adContainer;
        this.back = back;
        this.connectState = connectState;
        this.connectTip = connectTip;
        this.countryImg = countryImg;
        this.countryText = countryText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
