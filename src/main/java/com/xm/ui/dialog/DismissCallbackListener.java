package com.xm.ui.dialog;

import android.content.DialogInterface;

/**
 * Reports every dismissal of the dialog to XMPromptDlg with the stored message.
 */
final class DismissCallbackListener implements DialogInterface.OnDismissListener {
    final String message;

    DismissCallbackListener(String message) {
        this.message = message;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        XMPromptDlg.onDialogDismissed(this.message);
    }
}
