/*
 * Binds the activity_translate_error layout. inflate looks up eleven child views by id and stops
 * at the first one not found, throwing with that id's resource name. Otherwise it builds the
 * binding from the root and the found views. The constructor keeps the root, back, the ad
 * container, retry and three ConstraintLayouts in final fields, and getRoot returns the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ai.translator.free.R;

public final class DetailBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final ConstraintLayout ocrTrans;

    public final ConstraintLayout textTrans;

    public final ConstraintLayout footerLayout;

    public final FrameLayout nativeAdContainer;

    public final ImageView back;

    public final LinearLayout retry;

    /**
     * nativeAdContainer is the fourth argument, after two ImageViews; back takes the first
     * ImageView.
     */
    public DetailBinding(ConstraintLayout root, ImageView imageView,
                          ImageView imageView2, FrameLayout nativeAdContainer,
                          ImageView imageView3, ConstraintLayout constraintLayout,
                          TextView textView, ImageView imageView4, ImageView imageView5,
                          ConstraintLayout constraintLayout2, LinearLayout retry,
                          ConstraintLayout constraintLayout3) {
        this.root = root;
        this.back = imageView;
        this.nativeAdContainer = nativeAdContainer;

        // The three ConstraintLayouts after root become ocrTrans, textTrans and footerLayout
        // in argument order.
        this.ocrTrans = constraintLayout;

        this.textTrans = constraintLayout2;
        this.retry = retry;
        this.footerLayout = constraintLayout3;
    }

    /**
     * Inflates activity_translate_error; a missing view throws with its id name.
     */
    public static DetailBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the root gets no layout params from a
        // parent and the caller must attach it.
        View root = inflater.inflate(R.layout.activity_translate_error, null, false);
        // id is declared outside the labeled block so the throw after the block can still name the
        // lookup that failed.
        int id;
        // Each lookup first records its id, and break missingId skips the constructor call and
        // jumps to the throw. For example, if ocr_image is absent, id holds R.id.ocr_image at the
        // break, the message names that id, and the later lookups never run.
        missingId: {
            id = R.id.back;
            ImageView back = root.findViewById(id);
            if (back == null) break missingId;
            id = R.id.error_image;
            ImageView errorImage = root.findViewById(id);
            if (errorImage == null) break missingId;
            id = R.id.native_ad_container;
            FrameLayout nativeAdContainer = root.findViewById(id);
            if (nativeAdContainer == null) break missingId;
            id = R.id.ocr_image;
            ImageView ocrImage = root.findViewById(id);
            if (ocrImage == null) break missingId;
            id = R.id.ocr_trans;
            ConstraintLayout ocrTrans = root.findViewById(id);
            if (ocrTrans == null) break missingId;
            id = R.id.retry_text;
            TextView retryText = root.findViewById(id);
            if (retryText == null) break missingId;
            id = R.id.text_image;
            ImageView textImage = root.findViewById(id);
            if (textImage == null) break missingId;
            id = R.id.vpn_image;
            ImageView vpnImage = root.findViewById(id);
            if (vpnImage == null) break missingId;
            id = R.id.text_trans;
            ConstraintLayout textTrans = root.findViewById(id);
            if (textTrans == null) break missingId;
            id = R.id.retry;
            LinearLayout retry = root.findViewById(id);
            if (retry == null) break missingId;
            id = R.id.footer_layout;
            ConstraintLayout footerLayout = root.findViewById(id);
            if (footerLayout == null) break missingId;
            // This is reached only when all eleven lookups found a view. The views are passed in
            // lookup order, and the root cast throws ClassCastException if the top view is not a
            // ConstraintLayout.
            return new DetailBinding((ConstraintLayout) root, back, errorImage, nativeAdContainer, ocrImage,
                    ocrTrans, retryText, textImage, vpnImage, textTrans, retry, footerLayout);
        }
        // getResourceName turns the int id into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
