package app.ui;

import android.os.Bundle;

import app.ads.AdManager;
import app.data.Analytics;
import app.ui.dialog.ConnectTipDialog;
import com.ai.translator.free.R;
import com.ai.translator.free.activity.IndexActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Handles the camera permission result. A grant logs "ocr_ag" and then goes to OcrActivity behind
 * an ad. This path uses OpenOcrAction, not OpenOcrAction2.
 */
public final class CameraPermissionCallback implements f.a.e.b {
    public final IndexActivity indexActivity;

    public CameraPermissionCallback(IndexActivity indexActivity) {
        this.indexActivity = indexActivity;
    }

    @Override
    public final void a(Object obj) {
        IndexActivity indexActivity = this.indexActivity;
        Boolean cameraPermissionGranted = (Boolean) obj;
        int initialValue = IndexActivity.INITIAL_VALUE;
        i.t.b.k_2.e(indexActivity, "this$0");
        i.t.b.k_2.d(cameraPermissionGranted, "it");
        if (cameraPermissionGranted) {
            String str = "ocr_ag";
            i.t.b.k_2.e(str, "key");
            new Bundle();
            FirebaseAnalytics firebaseAnalytics = Analytics.analytics;
            // Analytics.analytics must be set here. If it is null, this throws and a grant never
            // reaches OcrActivity.
            if (firebaseAnalytics == null) {
                i.t.b.k_2.l("analytics");
                throw null;
            }
            firebaseAnalytics.a.c(null, str, new Bundle(), false, true, null);

            OpenOcrAction openOcrAction = new OpenOcrAction(indexActivity);
            AdManager adManager = AdManager.INSTANCE;
            adManager.showAdThen(indexActivity, openOcrAction);
        } else {
            // 用户选择了不再询问时，提示去设置中开启权限
            if (!indexActivity.shouldShowRequestPermissionRationale("android.permission.CAMERA")) {
                ConnectTipDialog dialog = new ConnectTipDialog(new OpenAppSettingsAction(indexActivity), UnitAction.instance, indexActivity.getString(R.string.camera_permission_dialog_title), indexActivity.getString(R.string.camera_permission_dialog_content), indexActivity.getString(R.string.settings), null, 32);
                dialog.I0(indexActivity.q(), "PermissionTips");

            }
        }
    }
}
