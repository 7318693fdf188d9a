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

    public final ImageView closeImage;

    public final ImageView flashImage;

    public final ImageView galleryImage;

    public final ImageView captureImage;

    public final PreviewView previewView;

    public final GraphicOverlay graphicOverlay;

    public final Group controlGroup;

    public final View topDivider;

    public final View bottomDivider;

    public final View shutterDivider;

    public final TextView titleText;

    public final TextView hintText;

    /**
     * Arguments bind by position: ImageViews one to three become capture, flash and gallery, and
     * the fifth, last argument becomes closeImage.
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
        this.captureImage = imageView;
        this.flashImage = imageView2;
        this.galleryImage = imageView3;

        // hintText is the first TextView argument; titleText is the third.
        this.hintText = textView;
        this.graphicOverlay = graphicOverlay;
        this.controlGroup = group;

        // The three plain Views map in order to topDivider, bottomDivider and shutterDivider.
        this.topDivider = view;
        this.bottomPanel = constraintLayout;
        this.bottomDivider = view2;
        this.previewView = previewView;
        // overlayLayout is the second ConstraintLayout argument after root; bottomPanel is the
        // first.
        this.overlayLayout = constraintLayout2;
        this.shutterDivider = view3;
        this.titleText = textView3;
        this.closeImage = imageView5;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
