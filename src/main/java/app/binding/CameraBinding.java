/*
 * Groups the views of a camera screen: a CameraX PreviewView, a GraphicOverlay, language and
 * result panels, a Group and an ad FrameLayout. The constructor copies each of its eighteen
 * arguments into a matching final field with no lookup or check, so a null argument becomes a null
 * field. Callers must pass views in signature order, since several arguments share a type. getRoot
 * returns the outer ConstraintLayout for the caller to attach.
 */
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

    public final ConstraintLayout resultCl;

    public final ConstraintLayout languageCl;

    public final FrameLayout adContainer;

    public final ImageView translate;

    public final ImageView closeResult;

    public final ImageView cover;

    public final ImageView back;

    public final ImageView fingerView;

    /**
     * preview is the CameraX view that shows the camera feed. graphicOverlay is a separate view,
     * so drawing on it leaves the preview itself untouched.
     */
    public final PreviewView preview;

    public final GraphicOverlay graphicOverlay;

    /**
     * group is a ConstraintLayout Group, which applies one visibility change to all the views it
     * references together.
     */
    public final Group group;

    public final View hitCover;

    public final View languageDivider;

    public final View titleBg;

    public final TextView toLanguage;

    public final TextView fromLanguage;

    public final TextView hintText;

    /**
     * Arguments bind by position, in the order of the layout ids: ad_container, back, close_result,
     * cover, fingerView, from_language, graphic_overlay, group, hintText, hitCover, language_cl,
     * language_divider, preview, result_cl, title_bg, to_language, translate.
     */
    public CameraBinding(ConstraintLayout root, FrameLayout adContainer, ImageView back,
                          ImageView closeResult, ImageView cover, ImageView fingerView,
                          TextView fromLanguage, GraphicOverlay graphicOverlay,
                          Group group, TextView hintText, View hitCover,
                          ConstraintLayout languageCl, View languageDivider,
                          PreviewView preview, ConstraintLayout resultCl,
                          View titleBg, TextView toLanguage, ImageView translate) {
        this.root = root;
        this.adContainer = adContainer;
        this.back = back;
        this.closeResult = closeResult;
        this.cover = cover;
        this.fingerView = fingerView;

        this.fromLanguage = fromLanguage;
        this.graphicOverlay = graphicOverlay;
        this.group = group;
        this.hintText = hintText;

        this.hitCover = hitCover;
        this.languageCl = languageCl;
        this.languageDivider = languageDivider;
        this.preview = preview;
        // resultCl is the second ConstraintLayout argument after root; languageCl is the
        // first.
        this.resultCl = resultCl;
        this.titleBg = titleBg;
        this.toLanguage = toLanguage;
        this.translate = translate;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
