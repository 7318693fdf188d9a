/*
 * Builds an APPLICATION_DETAILS_SETTINGS intent whose data is a package URI for the host
 * activity's package name, then starts it.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;

import com.ai.translator.free.activity.IndexActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.ResultKt;

public final class OpenAppSettingsAction extends Lambda implements Function0 {
    public final IndexActivity hostActivity;

    public OpenAppSettingsAction(IndexActivity indexActivity) {
        super(0);
        this.hostActivity = indexActivity;
    }

    @Override
    public Object invoke() {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", this.hostActivity.getPackageName(), null));
        IndexActivity indexActivity = this.hostActivity;
        // If starting fails, for example because no activity handles the intent, the Throwable is
        // caught and only wrapped by createFailure. The action still returns Unit with nothing
        // shown.
        try {
            indexActivity.startActivity(intent);
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
        return Unit.INSTANCE;
    }
}
