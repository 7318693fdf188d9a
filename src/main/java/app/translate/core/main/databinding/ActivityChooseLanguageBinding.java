/*
 * Holds the views of a language selection screen: an ad FrameLayout, an auto container with its
 * chosen flag image, a back image and a RecyclerView of languages. The constructor takes views by
 * position and stores them in final fields without checks. getRoot returns the root.
 */
package app.translate.core.main.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ActivityChooseLanguageBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final FrameLayout adContainer;

    public final ImageView autoChosenFlag;

    public final ImageView back;

    public final RecyclerView languageRv;

    public final LinearLayout autoContainer;

    public ActivityChooseLanguageBinding(ConstraintLayout root, FrameLayout frameLayout, ImageView imageView,
                              LinearLayout linearLayout, TextView textView, ImageView imageView2,
                              RecyclerView recyclerView, ConstraintLayout constraintLayout) {
        this.root = root;
        this.adContainer = frameLayout;
        this.autoChosenFlag = imageView;

        // back takes the second ImageView argument (imageView2), not the first.
        this.back = imageView2;

        // autoContainer is the only LinearLayout argument and languageRv the only RecyclerView, so
        // these two cannot be swapped without a compile error.
        this.autoContainer = linearLayout;
        this.languageRv = recyclerView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
