// Stand-in of the Google Mobile Ads SDK's AdError for this build. The stand-in never fails to
// load or show an ad, so it creates none; the type is what the ad callbacks name.
package com.google.android.gms.ads;

public class AdError {
}
