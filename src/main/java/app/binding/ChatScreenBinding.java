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

    public final ImageView fingerView;

    public final ImageView vpnStateIv;

    public final ImageView vpnSwitch;

    public final RecyclerView commonTranslateRv;

    public final RecyclerView translateRv;

    public final View cover;

    public final View dividerBottom;

    public final View emptyDivider;

    public final View topCover;

    public final LinearLayout commonTranslateTitle;

    public final LinearLayout ocrBtn;

    public final LinearLayout voiceBtn;

    public final EditText inputField;

    public final TextView fromLanguage;

    public final TextView hintText;

    public final TextView translateBtn;

    public final TextView toLanguage;

    public final TextView vpnTips;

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
        this.commonTranslateRv = recyclerView;
        this.commonTranslateTitle = linearLayout;
        // cover and dividerBottom are the two Views right after commonTranslateTitle.
        this.cover = view;
        this.dividerBottom = view2;
        this.fingerView = imageView2;
        this.fromLanguage = textView;
        this.hintText = textView2;
        this.inputField = editText;
        // emptyLayout takes the second ConstraintLayout after root (constraintLayout2), not the
        // first.
        this.emptyLayout = constraintLayout2;
        this.emptyDivider = view3;
        this.ocrBtn = linearLayout2;
        this.toLanguage = textView3;
        this.topCover = view4;
        this.translateBtn = textView4;
        this.translateRv = recyclerView2;
        this.voiceBtn = linearLayout3;
        this.loadingBar = progressBar;
        // vpnStateIv and vpnSwitch are the last two ImageView arguments, just before vpnTips.
        this.vpnStateIv = imageView3;
        this.vpnSwitch = imageView4;
        this.vpnTips = textView5;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
