/*
 * Holds the views of the result card layout as typed final fields, so code can reach them without
 * looking them up. The constructor takes the views as positional arguments and assigns each one to
 * its field once. getRoot returns the top ConstraintLayout, which is passed first.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ResultCardBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final FrameLayout nativeAdContainer;

    public final ImageView back;

    public final ImageView ocrBg;

    public final ImageView resultImageView;

    public final ConstraintLayout ocrTrans;

    public final ConstraintLayout textTrans;

    public final TextView resultServerTextView;

    public final TextView resultTextView;

    public final ImageView textBg;

    /**
     * Unlike most bindings here, imageView comes before frameLayout in the argument list.
     */
    public ResultCardBinding(ConstraintLayout root, ImageView imageView, FrameLayout frameLayout,
                            ImageView imageView2, ConstraintLayout constraintLayout,
                            ImageView imageView3, TextView textView,
                            TextView textView2, ImageView imageView4,
                            ConstraintLayout constraintLayout2) {
        this.root = root;
        this.back = imageView;
        this.nativeAdContainer = frameLayout;
        this.ocrBg = imageView2;

        // ocrTrans is the first ConstraintLayout after root; textTrans is the last
        // argument.
        this.ocrTrans = constraintLayout;

        this.textTrans = constraintLayout2;

        // resultImageView takes the third ImageView argument.
        this.resultImageView = imageView3;

        // The two TextViews are assigned in order: textView goes to resultServerTextView and
        // textView2 to resultTextView. Passing them swapped still compiles but puts each text in
        // the other view.
        this.resultServerTextView = textView;

        this.resultTextView = textView2;

        // textBg takes the last ImageView argument, imageView4.
        this.textBg = imageView4;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
