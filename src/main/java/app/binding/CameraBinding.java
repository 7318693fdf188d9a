package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.ai.translator.free.widget.GraphicOverlay;

public final class CameraBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final ConstraintLayout overlayLayout;

    public final ConstraintLayout bottomPanel;

    public final FrameLayout previewFrame;

    public final ImageView translate;

    public final ImageView closeResult;

    public final ImageView cover;

    public final ImageView photoView;

    public final ImageView fingerView;

    public final PreviewView preview;

    public final GraphicOverlay graphicOverlay;

    public final Group controlGroup;

    public final View hitCover;

    public final View bottomDivider;

    public final View shutterDivider;

    public final TextView toLanguage;

    public final TextView fromLanguage;

    public final TextView hintText;

    /**
     * Arguments bind by position, in the order of the layout ids: ad_container, back, close_result,
     * cover, fingerView, from_language, graphic_overlay, group, hintText, hitCover, language_cl,
     * language_divider, preview, result_cl, title_bg, to_language, translate.
     */
    public CameraBinding(ConstraintLayout root, FrameLayout frameLayout, ImageView imageView,
                          ImageView imageView2, ImageView imageView3, ImageView imageView4,
                          TextView textView, GraphicOverlay graphicOverlay,
                          Group group, TextView textView2, View view,
                          ConstraintLayout constraintLayout, View view2,
                          PreviewView previewView, ConstraintLayout constraintLayout2,
                          View view3, TextView textView3, ImageView imageView5) {
        this.root = root;
        this.previewFrame = frameLayout;
        this.photoView = imageView;
        this.closeResult = imageView2;
        this.cover = imageView3;
        this.fingerView = imageView4;

        this.fromLanguage = textView;
        this.graphicOverlay = graphicOverlay;
        this.controlGroup = group;
        this.hintText = textView2;

        this.hitCover = view;
        this.bottomPanel = constraintLayout;
        this.bottomDivider = view2;
        this.preview = previewView;
        // overlayLayout is the second ConstraintLayout argument after root; bottomPanel is the
        // first.
        this.overlayLayout = constraintLayout2;
        this.shutterDivider = view3;
        this.toLanguage = textView3;
        this.translate = imageView5;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
