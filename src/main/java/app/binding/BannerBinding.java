/*
 * Holds a ConstraintLayout root with a flag image and a language name text, set only through the
 * constructor. getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class BannerBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final ImageView chosenFlag;

    public final TextView languageName;

    /**
     * Position decides the mapping: chosenFlag is the second argument and languageName the fourth,
     * last one.
     */
    public BannerBinding(ConstraintLayout root, ImageView chosenFlag, ConstraintLayout layout,
                          TextView languageName) {
        this.root = root;
        this.chosenFlag = chosenFlag;
        this.languageName = languageName;
    }

    /**
     * getRoot hands back the root argument, not the layout argument, so the two may be different
     * views.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
