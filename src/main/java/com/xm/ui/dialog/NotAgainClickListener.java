/*
 * Button handler that records whether the dialog's not-again box is checked, then runs the
 * optional listener, closes the dialog and reports the message to XMPromptDlg.
 */
package com.xm.ui.dialog;

import android.view.View;

final class NotAgainClickListener implements View.OnClickListener {
    final MyAlertDialog dialog;
    final View.OnClickListener listener;
    final String message;

    NotAgainClickListener(MyAlertDialog dialog, View.OnClickListener listener, String message) {
        this.dialog = dialog;
        this.listener = listener;
        this.message = message;
    }

    @Override
    public void onClick(View view) {
        // The choice is stored before the listener runs, so the listener can read the current
        // value from XMPromptDlg.
        XMPromptDlg.mNotAgainIsChecked = this.dialog.isNotAgainChecked();
        if (this.listener != null) {
            this.listener.onClick(view);
        }
        this.dialog.dismiss();
        XMPromptDlg.onDialogDismissed(this.message);
    }
}
