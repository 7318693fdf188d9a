// Stand-in of the Google Mobile Ads SDK's MediaView for this build: the area of a native ad's main
// picture; NativeAdView fills it with a plain placeholder colour.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class MediaView extends FrameLayout {

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
