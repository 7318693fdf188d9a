/*
 * Handles the cancel button of a ConnectTipDialog: it runs the dialog's negative callback first
 * and only then dismisses the dialog.
 */
package app.ui.dialog;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {
    public final ConnectTipDialog dialog;

    @Override
    public final void onClick(View view) {
        ConnectTipDialog connectTipDialog = dialog;
        connectTipDialog.onNegativeClick.invoke();
        connectTipDialog.dismiss();
    }

    public CancelClickListener(ConnectTipDialog connectTipDialog) {
        this.dialog = connectTipDialog;
    }
}
