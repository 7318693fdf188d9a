package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LoadingBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final ImageView iconImage;

    public final ProgressBar progressBar;

    public final TextView messageText;

    /**
     * iconImage takes the first ImageView argument; the ProgressBar and TextView that follow
     * become progressBar and messageText.
     */
    public LoadingBinding(ConstraintLayout root, ImageView animatorIv, ImageView logo,
                           ProgressBar progress, TextView progressPercent) {
        this.root = root;
        this.iconImage = animatorIv;

        this.progressBar = progress;
        this.messageText = progressPercent;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
