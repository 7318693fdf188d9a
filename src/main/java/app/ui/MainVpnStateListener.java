package app.ui;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.binding.MainBinding;
import com.ai.translator.free.activity.MainActivity;

/**
 * Result callback for the main screen. Only result code 3 has an effect; any other code is
 * ignored.
 */
public final class MainVpnStateListener implements ActivityResultCallback {
    public final MainActivity activity;

    public MainVpnStateListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        MainActivity activity = this.activity;
        ActivityResult result = (ActivityResult) obj;
        // callOnClick runs the VPN button's click listener directly, with no touch or
        // accessibility feedback.
        if (result.getResultCode() == 3) {
            ((MainBinding) activity.getBinding()).vpnButton.callOnClick();
        }
    }
}
