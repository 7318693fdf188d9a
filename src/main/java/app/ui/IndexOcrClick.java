package app.ui;

import android.os.Bundle;
import android.view.View;

import app.ads.AdManager;
import app.data.Analytics;
import com.ai.translator.free.activity.IndexActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

public final class IndexOcrClick implements View.OnClickListener {
    public final IndexActivity activity;

    public IndexOcrClick(IndexActivity indexActivity) {
        this.activity = indexActivity;
    }

    @Override
    public final void onClick(View view) {
        IndexActivity indexActivity = this.activity;
        int initialValue = IndexActivity.INITIAL_VALUE;
        Intrinsics.checkNotNullParameter(indexActivity, "this$0");
        String str = "home_ocr";
        Intrinsics.checkNotNullParameter(str, "key");
        new Bundle();
        FirebaseAnalytics firebaseAnalytics = Analytics.analytics;
        // Analytics.analytics must be set before any click. If it is null, the handler throws here
        // and the permission check below never runs.
        if (firebaseAnalytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analytics");
            throw null;
        }
        firebaseAnalytics.logEvent(str, new Bundle());

        // 0 is PackageManager.PERMISSION_GRANTED. If granted, the click goes straight to the ad
        // and OcrActivity. Otherwise "ocr_give" is logged and the system prompt is requested.
        if (indexActivity.checkSelfPermission("android.permission.CAMERA") == 0) {
            // 下一步
            OpenOcrAction2 openOcrAction = new OpenOcrAction2(indexActivity);
            AdManager adManager = AdManager.INSTANCE;
            adManager.showAdThen(indexActivity, openOcrAction);
        } else {
            String str2 = "ocr_give";
            Intrinsics.checkNotNullParameter(str2, "key");
            new Bundle();
            FirebaseAnalytics firebaseAnalytics2 = Analytics.analytics;
            if (firebaseAnalytics2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("analytics");
                throw null;
            }
            firebaseAnalytics2.logEvent(str2, new Bundle());

            // 无相机权限时发起权限请求
            indexActivity.getCameraPermissionLauncher().launch("android.permission.CAMERA", null);

        }
    }
}
