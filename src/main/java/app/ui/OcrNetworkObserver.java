package app.ui;

import com.ai.translator.free.R;
import com.ai.translator.free.activity.OcrActivity;
import app.binding.CameraBinding;

/**
 * Only status 114 gets a response. Null and every other value are ignored.
 */
public final class OcrNetworkObserver implements f.q.w {
    public final OcrActivity ocrActivity;

    public OcrNetworkObserver(OcrActivity ocrActivity) {
        this.ocrActivity = ocrActivity;
    }

    @Override
    public final void a(Object obj) {
        OcrActivity ocrActivity = this.ocrActivity;
        Integer networkStatus = (Integer) obj;
        int defaultFlag = OcrActivity.DEFAULT_FLAG;
        i.t.b.k_2.e(ocrActivity, "this$0");
        // 114 表示无网络
        if (networkStatus != null && networkStatus.intValue() == 114) {
            // The loading dialog closes and flashImage is enabled again before the message is
            // shown and OcrTranslateDelayTask is launched.
            ocrActivity.dismissLoadingDialog();
            ((CameraBinding) ocrActivity.getBinding()).flashImage.setEnabled(true);
            String string = ocrActivity.getString(R.string.no_network_tips);
            i.t.b.k_2.d(string, "getString(R.string.no_network_tips)");
            f.t.b.r(string);

            g.e.b.f.a.B0(f.q.o.a(ocrActivity), null, null, new OcrTranslateDelayTask(ocrActivity, null), 3, null);

        }
    }
}
