// Stand-in of the Google Mobile Ads SDK's NativeAdOptions for this build: the stand-in ads take
// no options, so the built options carry nothing.
package com.google.android.gms.ads.nativead;

public final class NativeAdOptions {

    private NativeAdOptions() {
    }

    public static final class Builder {

        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
