// Stand-in of the Google Mobile Ads SDK's NativeAd for this build: the texts and icon a native ad
// carries. The stand-in ads are made by AdLoader; NativeAdView reports their impression and
// clicks through recordImpression and performClick.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

public abstract class NativeAd {

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract Image getIcon();

    public abstract boolean recordImpression(Bundle impressionData);

    public abstract void performClick(Bundle clickData);

    public abstract static class Image {

        public abstract Drawable getDrawable();
    }

    public interface OnNativeAdLoadedListener {

        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
