// Stand-in of the Google Mobile Ads SDK's NativeAdView for this build: the frame holding a native
// ad's views. Setting the ad reports its impression (once, on the main thread), makes a click on
// any of the registered asset views report a click, and fills the media view with a placeholder.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public final class NativeAdView extends FrameLayout {

    /** Placeholder colour of the main picture: a mid grey-blue, apart from any text colour. */
    private static final int MEDIA_PLACEHOLDER_COLOR = Color.rgb(0x60, 0x7d, 0x8b);

    private View headlineView;
    private View bodyView;
    private View callToActionView;
    private View iconView;
    private MediaView mediaView;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View getHeadlineView() {
        return headlineView;
    }

    public void setHeadlineView(View view) {
        headlineView = view;
    }

    public View getBodyView() {
        return bodyView;
    }

    public void setBodyView(View view) {
        bodyView = view;
    }

    public View getCallToActionView() {
        return callToActionView;
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    public View getIconView() {
        return iconView;
    }

    public void setIconView(View view) {
        iconView = view;
    }

    public MediaView getMediaView() {
        return mediaView;
    }

    public void setMediaView(MediaView view) {
        mediaView = view;
    }

    public void setNativeAd(NativeAd nativeAd) {
        View.OnClickListener click = view -> nativeAd.performClick(new Bundle());
        for (View asset : new View[] {headlineView, bodyView, callToActionView, iconView, mediaView}) {
            if (asset != null) {
                asset.setOnClickListener(click);
            }
        }
        if (mediaView != null) {
            mediaView.setBackgroundColor(MEDIA_PLACEHOLDER_COLOR);
        }
        post(() -> nativeAd.recordImpression(new Bundle()));
    }
}
