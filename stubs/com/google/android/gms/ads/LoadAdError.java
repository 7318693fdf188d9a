// Stand-in of the Google Mobile Ads SDK's LoadAdError for this build. The stand-in never fails a
// load, so it creates none; the type is what the load callbacks name.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
}
