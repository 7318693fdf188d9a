package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the chat screen's views; getRoot returns the outer ConstraintLayout.
 */
public final class ChatScreenBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final ConstraintLayout emptyLayout;

    public final ImageView backImage;

    public final ImageView sendImage;

    public final ImageView micImage;

    public final ImageView cameraImage;

    public final RecyclerView messageList;

    public final RecyclerView suggestionList;

    public final View dividerTop;

    public final View dividerBottom;

    public final View emptyDivider;

    public final View promptDivider;

    public final LinearLayout inputBar;

    public final LinearLayout promptBar;

    public final LinearLayout suggestionBar;

    public final EditText inputField;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView hintText;

    public final TextView promptText;

    public final TextView statusText;

    public final ProgressBar loadingBar;

    /**
     * Twenty-three positional arguments with repeated types (four Views, five TextViews, four
     * ImageViews), so a swapped pair still compiles; the assignments below fix each position.
     */
    public ChatScreenBinding(ConstraintLayout root, ImageView imageView,
                             RecyclerView recyclerView, LinearLayout linearLayout, View view,
                             View view2, ImageView imageView2, TextView textView,
                             TextView textView2, EditText editText,
                             ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2,
                             View view3, LinearLayout linearLayout2, TextView textView3,
                             View view4, TextView textView4, RecyclerView recyclerView2,
                             LinearLayout linearLayout3, ProgressBar progressBar, ImageView imageView3,
                             ImageView imageView4, TextView textView5) {
        this.root = root;
        this.backImage = imageView;
        this.messageList = recyclerView;
        this.inputBar = linearLayout;
        // dividerTop and dividerBottom are the two Views right after inputBar.
        this.dividerTop = view;
        this.dividerBottom = view2;
        this.sendImage = imageView2;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.inputField = editText;
        // emptyLayout takes the second ConstraintLayout after root (constraintLayout2), not the
        // first.
        this.emptyLayout = constraintLayout2;
        this.emptyDivider = view3;
        this.promptBar = linearLayout2;
        this.promptText = textView3;
        this.promptDivider = view4;
        this.hintText = textView4;
        this.suggestionList = recyclerView2;
        this.suggestionBar = linearLayout3;
        this.loadingBar = progressBar;
        // micImage and cameraImage are the last two ImageView arguments, just before statusText.
        this.micImage = imageView3;
        this.cameraImage = imageView4;
        this.statusText = textView5;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
