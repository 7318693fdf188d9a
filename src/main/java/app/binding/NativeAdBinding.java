/*
 * Holds typed references to the views of the native_ad layout, whose top view is a NativeAdView
 * with a MediaView, icon, headline, body and call-to-action text. inflate builds the tree against
 * the parent, optionally adds it there, and passes the looked-up views to the constructor. root
 * and adView are the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ai.translator.free.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdBinding implements ViewBinding {
    public final NativeAdView root;

    public final NativeAdView adView;

    public final ImageView iconImage;

    /**
     * mediaView is the Google Mobile Ads view for an ad's main image or video, kept apart from the
     * smaller iconImage.
     */
    public final MediaView mediaView;

    public final TextView headlineText;

    public final TextView bodyText;

    public final TextView callToActionText;

    public NativeAdBinding(NativeAdView root, NativeAdView adView, TextView headlineText,
                            TextView bodyText, TextView adBadge, ImageView iconImage,
                            MediaView mediaView, TextView callToActionText) {
        this.root = root;
        this.adView = adView;
        this.headlineText = headlineText;
        this.bodyText = bodyText;
        this.iconImage = iconImage;
        this.mediaView = mediaView;
        this.callToActionText = callToActionText;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static NativeAdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the inflated view rather than the parent, which
        // the NativeAdView cast needs. The parent still supplies layout params, and attaching
        // happens by hand below.
        View rootView = inflater.inflate(R.layout.native_ad, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        NativeAdView adView = (NativeAdView) rootView;
        return new NativeAdBinding(adView, adView, rootView.findViewById(R.id.headline_text),
                rootView.findViewById(R.id.body_text), rootView.findViewById(R.id.ad_badge),
                rootView.findViewById(R.id.icon_image), rootView.findViewById(R.id.media_view),
                rootView.findViewById(R.id.call_to_action_text));
    }
}
