/*
 * Click handler for a MyAlertDialog button that runs the optional wrapped listener first, then
 * dismisses the dialog and reports the stored message to XMPromptDlg.
 */
package com.xm.ui.dialog;

import android.view.View;

final class DismissOnClickListener implements View.OnClickListener {
    final View.OnClickListener listener;
    final MyAlertDialog dialog;
    final String message;

    DismissOnClickListener(View.OnClickListener listener, MyAlertDialog dialog, String message) {
        this.listener = listener;
        this.dialog = dialog;
        this.message = message;
    }

    @Override
    public void onClick(View view) {
        // A null listener is allowed, and the dialog still closes.
        if (this.listener != null) {
            this.listener.onClick(view);
        }
        this.dialog.dismiss();
        XMPromptDlg.onDialogDismissed(this.message);
    }
}
