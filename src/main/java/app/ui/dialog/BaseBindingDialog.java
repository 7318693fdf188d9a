/*
 * Base for dialog fragments whose content view comes from a ViewBinding that each subclass builds
 * in createBinding. onCreate first sets cancelability from isDialogCancelable, which subclasses
 * may override. onCreateDialog then builds a plain Dialog with a transparent window and attaches
 * the binding root. It calls onContentReady before bindViews, so both hooks can use getBinding.
 * The lazy holder calls createBinding once, on the first getBinding call, and hands back that same
 * binding afterwards.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public abstract class BaseBindingDialog<B extends ViewBinding> extends DialogFragment {
    public final Lazy bindingLazy;

    public BaseBindingDialog() {
        // The binding is created lazily on first access.
        this.bindingLazy = LazyKt.lazy(new BindingProvider());
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Context context = requireContext();
        Dialog dialog = new Dialog(context);
        Window window = dialog.getWindow();
        if (window != null) {
            // Clearing the window background and the decor color lets the layout's own shape show
            // without a default frame.
            window.setBackgroundDrawable((Drawable) null);
        }
        Window window2 = dialog.getWindow();
        View decorView;
        if (!(window2 == null || (decorView = window2.getDecorView()) == null)) {
            decorView.setBackgroundColor(0);
        }
        dialog.setCanceledOnTouchOutside(false);
        // Reading getBinding here is what first runs createBinding.
        dialog.setContentView(getBinding().getRoot());
        onContentReady();
        bindViews();
        return dialog;
    }

    public boolean isDialogCancelable() {
        return true;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        boolean cancelable = isDialogCancelable();
        setCancelable(cancelable);
    }

    public abstract void bindViews();

    public abstract B createBinding();

    public abstract void onContentReady();

    public final B getBinding() {
        return (B) this.bindingLazy.getValue();
    }

    public final class BindingProvider extends Lambda<B> implements Function0<B> {
        public BindingProvider() {
            super(0);
        }

        @Override
        public B invoke() {
            return BaseBindingDialog.this.createBinding();
        }
    }
}
