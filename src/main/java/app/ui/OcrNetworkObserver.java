/*
 * Watches a network status value for the OCR screen. Only for status 114 does it close the loading
 * dialog, re-enable the cover view, toast the no-network text and launch an OcrErrorPageDelayTask.
 * Other values and null leave the screen as it is.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.ai.translator.free.R;
import com.ai.translator.free.activity.OcrActivity;
import app.binding.CameraBinding;

public final class OcrNetworkObserver implements Observer {
    public final OcrActivity ocrActivity;

    public OcrNetworkObserver(OcrActivity ocrActivity) {
        this.ocrActivity = ocrActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        OcrActivity ocrActivity = this.ocrActivity;
        Integer networkStatus = (Integer) obj;
        // 114 表示无网络
        if (networkStatus != null && networkStatus.intValue() == 114) {
            // The loading dialog closes and cover is enabled again before the message is
            // shown and OcrErrorPageDelayTask is launched.
            ocrActivity.dismissLoadingDialog();
            ((CameraBinding) ocrActivity.getBinding()).cover.setEnabled(true);
            // The message comes from the activity's resources, so it follows the app's current
            // locale.
            String string = ocrActivity.getString(R.string.no_network_tips);
            Toasts.toast(string);

            new OcrErrorPageDelayTask(ocrActivity).launch();

        }
    }
}
