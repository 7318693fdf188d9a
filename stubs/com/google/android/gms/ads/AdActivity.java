// Stand-in of the Google Mobile Ads SDK's AdActivity for this build. The stand-in ads show
// without an activity of their own, so nothing starts this one; the app only tests for the type.
package com.google.android.gms.ads;

import android.app.Activity;

public final class AdActivity extends Activity {
}
