// Stand-in of the Google Mobile Ads SDK's AdRequest for this build: a request carries nothing,
// since the stand-in loads ads without any network.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
