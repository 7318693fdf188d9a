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

    public final MediaView mediaView;

    public final TextView headlineText;

    public final TextView bodyText;

    public final TextView callToActionText;

    /**
     * root and adView are separate parameters of the same type; getRoot returns root, never
     * adView.
     */
    public NativeAdBinding(NativeAdView root, NativeAdView nativeAdView, TextView textView,
                            TextView textView2, TextView textView3, ImageView imageView,
                            MediaView mediaView, TextView textView4) {
        this.root = root;
        this.adView = nativeAdView;
        this.headlineText = textView;
        this.bodyText = textView2;
        this.iconImage = imageView;
        this.mediaView = mediaView;
        // callToActionText takes the fourth TextView argument, the last one, after mediaView.
        this.callToActionText = textView4;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static NativeAdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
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
