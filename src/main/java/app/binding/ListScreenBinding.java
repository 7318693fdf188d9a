package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one screen layout; every field is final and set once by the constructor.
 */
public final class ListScreenBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final FrameLayout frameLayout;

    public final ImageView imageView;

    public final ImageView iconImage;

    public final RecyclerView recyclerView;

    public final LinearLayout linearLayout;

    public ListScreenBinding(ConstraintLayout root, FrameLayout frameLayout, ImageView imageView,
                              LinearLayout linearLayout, TextView textView, ImageView imageView2,
                              RecyclerView recyclerView, ConstraintLayout constraintLayout) {
        this.root = root;
        this.frameLayout = frameLayout;
        this.imageView = imageView;

        // iconImage takes the second ImageView argument (imageView2), not the first.
        this.iconImage = imageView2;

        this.linearLayout = linearLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
