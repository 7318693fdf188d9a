/*
 * Holds typed references to the child views of the ad_card layout, whose top view is a
 * NativeAdView, so a caller can fill one ad card without repeated lookups. inflate builds the
 * tree, optionally adds it to the parent, and finds each child by id before handing them to the
 * constructor, which keeps them in final fields. root and adView end up as the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ai.translator.free.R;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class AdCardBinding implements ViewBinding {
    public final NativeAdView root;

    public final NativeAdView adView;

    public final ImageView iconImage;

    public final TextView headlineText;

    public final TextView bodyText;

    public final TextView callToActionText;

    public final ConstraintLayout contentLayout;

    public AdCardBinding(NativeAdView root, ConstraintLayout contentLayout, NativeAdView adView,
                          TextView headlineText, TextView bodyText, TextView adBadge,
                          ImageView iconImage, TextView callToActionText) {
        this.root = root;
        this.adView = adView;
        this.headlineText = headlineText;
        this.bodyText = bodyText;
        this.iconImage = iconImage;
        this.callToActionText = callToActionText;
        this.contentLayout = contentLayout;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static AdCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the inflated view itself rather than the
        // parent, which the cast below relies on. The parent still supplies layout params, and the
        // adding is done by hand.
        View rootView = inflater.inflate(R.layout.ad_card, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        // The cast throws ClassCastException if the layout's top view is not a NativeAdView.
        NativeAdView adView = (NativeAdView) rootView;
        return new AdCardBinding(adView, rootView.findViewById(R.id.content_layout), adView,
                rootView.findViewById(R.id.headline_text), rootView.findViewById(R.id.body_text),
                rootView.findViewById(R.id.ad_badge), rootView.findViewById(R.id.icon_image),
                rootView.findViewById(R.id.call_to_action_text));
    }
}
