/*
 * Click handler for the chat screen's OCR entry. The ocr event is logged on every click, but
 * OcrActivity opens only while the activity reports itself idle, so clicks during other work are
 * counted and otherwise ignored.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.data.Analytics;
import com.ai.translator.free.activity.MainActivity;
import com.ai.translator.free.activity.OcrActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class MainOcrClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainOcrClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        FirebaseAnalytics analytics = Analytics.analytics;
        Bundle bundle = new Bundle();
        analytics.logEvent("ocr", bundle);
        if (activity.isIdle()) {
            activity.startActivity(new Intent(activity, OcrActivity.class));
        }
    }
}
