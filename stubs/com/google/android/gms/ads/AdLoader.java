// Stand-in of the Google Mobile Ads SDK's AdLoader for native ads for this build: a load answers
// at once, without any network, with a native ad carrying a headline, body, call-to-action text
// and a plain icon. Its impression and clicks (see nativead.NativeAdView) reach the AdListener.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

/**
 * Every load here gets the same fixed native ad on the main thread, and onAdFailedToLoad is never
 * called; in the SDK, loads need the network and can fail.
 */
public class AdLoader {

    /** Icon colour: a plain blue square. */
    private static final int ICON_COLOR = Color.rgb(0x1a, 0x73, 0xe8);

    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener;
    private final AdListener adListener;

    private AdLoader(Builder builder) {
        adUnitId = builder.adUnitId;
        nativeAdLoadedListener = builder.nativeAdLoadedListener;
        adListener = builder.adListener;
    }

    public void loadAd(AdRequest adRequest) {
        NativeAd ad = new StandInNativeAd(adUnitId, adListener);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (nativeAdLoadedListener != null) {
                nativeAdLoadedListener.onNativeAdLoaded(ad);
            }
        });
    }

    public static class Builder {

        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener;
        private AdListener adListener;

        /**
         * The context is ignored here.
         */
        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            nativeAdLoadedListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        /**
         * The options are ignored in this stub, unlike the SDK, which applies them to the ads it
         * loads.
         */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }

    private static final class StandInNativeAd extends NativeAd {

        private final String adUnitId;
        private final AdListener adListener;
        private boolean impressionRecorded;

        StandInNativeAd(String adUnitId, AdListener adListener) {
            this.adUnitId = adUnitId;
            this.adListener = adListener;
        }

        @Override
        public String getHeadline() {
            return "Stand-in ad";
        }

        @Override
        public String getBody() {
            return "An ad served on this machine for unit " + adUnitId;
        }

        @Override
        public String getCallToAction() {
            return "Open";
        }

        @Override
        public Image getIcon() {
            return new Image() {
                @Override
                public Drawable getDrawable() {
                    return new ColorDrawable(ICON_COLOR);
                }
            };
        }

        /** Reports the impression the first time only, as the SDK does. */
        @Override
        public boolean recordImpression(Bundle impressionData) {
            if (impressionRecorded) {
                return false;
            }
            impressionRecorded = true;
            if (adListener != null) {
                adListener.onAdImpression();
            }
            return true;
        }

        @Override
        public void performClick(Bundle clickData) {
            if (adListener != null) {
                adListener.onAdClicked();
            }
        }
    }
}
