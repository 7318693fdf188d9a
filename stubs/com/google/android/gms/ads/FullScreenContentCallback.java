// Stand-in of the Google Mobile Ads SDK's FullScreenContentCallback for this build: the events
// an interstitial reports when shown (see interstitial.InterstitialAd); the methods do nothing
// unless overridden.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
