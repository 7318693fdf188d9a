/*
 * Button handler on the translate-error screen that switches to VpnActivity and closes the error
 * screen.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ai.translator.free.activity.TranslateErrorActivity;
import com.ai.translator.free.activity.VpnActivity;

public final class TranslateErrorVpnListener implements View.OnClickListener {
    public final TranslateErrorActivity activity;

    public TranslateErrorVpnListener(TranslateErrorActivity translateErrorActivity) {
        this.activity = translateErrorActivity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        activity.startActivity(new Intent(activity, VpnActivity.class));
        // The error screen finishes once VpnActivity is started, so pressing back from VpnActivity
        // does not bring the error screen back.
        activity.finish();
    }
}
