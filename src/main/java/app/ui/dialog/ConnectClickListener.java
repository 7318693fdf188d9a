/*
 * Handles the connect button of a ConnectTipDialog: it runs the dialog's positive callback first
 * and only then dismisses the dialog.
 */
package app.ui.dialog;

import android.view.View;

public final class ConnectClickListener implements View.OnClickListener {
    public final ConnectTipDialog dialog;

    @Override
    public final void onClick(View view) {
        ConnectTipDialog connectTipDialog = dialog;
        connectTipDialog.onPositiveClick.invoke();
        connectTipDialog.dismiss();
    }

    public ConnectClickListener(ConnectTipDialog connectTipDialog) {
        this.dialog = connectTipDialog;
    }
}
