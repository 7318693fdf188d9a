/*
 * Holds final references to the views of a screen with an EditText input, two RecyclerViews,
 * language labels, OCR and voice buttons, and a VPN area with progress bar, icons and tips text.
 * The constructor takes its views by position and stores them in same-named fields without checks.
 * getRoot returns the root ConstraintLayout.
 */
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

public final class ChatScreenBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final ConstraintLayout languageCl;

    public final ImageView back;

    public final ImageView fingerView;

    public final ImageView vpnStateIv;

    public final ImageView vpnSwitch;

    /**
     * commonTranslateRv and translateRv are both RecyclerViews, so swapping their arguments still
     * compiles and only shows at run time as lists bound to the wrong place.
     */
    public final RecyclerView commonTranslateRv;

    public final RecyclerView translateRv;

    public final View cover;

    public final View divider;

    public final View languageDivider;

    public final View topCover;

    public final LinearLayout commonTranslateTitle;

    public final LinearLayout ocrBtn;

    public final LinearLayout voiceBtn;

    /**
     * input is the only EditText in this binding, the one view that takes typed text.
     */
    public final EditText input;

    public final TextView fromLanguage;

    public final TextView hintText;

    public final TextView translateBtn;

    public final TextView toLanguage;

    public final TextView vpnTips;

    public final ProgressBar vpnProgress;

    public ChatScreenBinding(ConstraintLayout root, ImageView back,
                             RecyclerView commonTranslateRv, LinearLayout commonTranslateTitle, View cover,
                             View divider, ImageView fingerView, TextView fromLanguage,
                             TextView hintText, EditText input,
                             ConstraintLayout inputCl, ConstraintLayout languageCl,
                             View languageDivider, LinearLayout ocrBtn, TextView toLanguage,
                             View topCover, TextView translateBtn, RecyclerView translateRv,
                             LinearLayout voiceBtn, ProgressBar vpnProgress, ImageView vpnStateIv,
                             ImageView vpnSwitch, TextView vpnTips) {
        // Each assignment copies one argument unchanged. Many arguments share a type (four Views,
        // five TextViews, four ImageViews), so only position ties a view to its field.
        this.root = root;
        this.back = back;
        this.commonTranslateRv = commonTranslateRv;
        this.commonTranslateTitle = commonTranslateTitle;
        // cover and divider are the two Views right after commonTranslateTitle.
        this.cover = cover;
        this.divider = divider;
        this.fingerView = fingerView;
        this.fromLanguage = fromLanguage;
        this.hintText = hintText;
        this.input = input;
        // languageCl takes the second ConstraintLayout after root (languageCl), not the
        // first.
        this.languageCl = languageCl;
        this.languageDivider = languageDivider;
        this.ocrBtn = ocrBtn;
        // toLanguage comes after ocrBtn in the argument list, far from fromLanguage, so the two
        // language labels are not adjacent arguments.
        this.toLanguage = toLanguage;
        this.topCover = topCover;
        this.translateBtn = translateBtn;
        this.translateRv = translateRv;
        this.voiceBtn = voiceBtn;
        this.vpnProgress = vpnProgress;
        // vpnStateIv and vpnSwitch are the last two ImageView arguments, just before vpnTips.
        this.vpnStateIv = vpnStateIv;
        this.vpnSwitch = vpnSwitch;
        this.vpnTips = vpnTips;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
