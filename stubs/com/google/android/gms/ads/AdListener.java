// Stand-in of the Google Mobile Ads SDK's AdListener for this build: the events a native ad
// reports (see AdLoader and nativead.NativeAdView); the methods do nothing unless overridden.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClicked() {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }

    public void onAdImpression() {
    }
}
