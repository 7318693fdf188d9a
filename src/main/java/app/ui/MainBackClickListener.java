/*
 * Click listener that sends the main screen's back button to the activity's own back handling,
 * ignoring which view was clicked.
 */
package app.ui;

import android.view.View;

import com.ai.translator.free.activity.MainActivity;

public final class MainBackClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public MainBackClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        activity.onBackPressed();
    }
}
