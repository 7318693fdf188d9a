/*
 * Keeps a ConstraintLayout root with an animated image, a ProgressBar and a percent TextView,
 * taken by position in the constructor. getRoot returns root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LoadingBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final ImageView animatorIv;

    public final ProgressBar progressBar;

    public final TextView progressPercent;

    /**
     * animatorIv takes the first ImageView argument; the ProgressBar and TextView that follow
     * become progressBar and progressPercent.
     */
    public LoadingBinding(ConstraintLayout root, ImageView animatorIv, ImageView logo,
                           ProgressBar progress, TextView progressPercent) {
        this.root = root;
        this.animatorIv = animatorIv;

        // progressBar and progressPercent are separate views, so updating one leaves the other as
        // it was. A caller showing both must set each.
        this.progressBar = progress;
        this.progressPercent = progressPercent;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
