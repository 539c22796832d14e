package com.xm.ui.dialog;

import android.content.DialogInterface;

/**
 * Reports every dismissal of the dialog to XMPromptDlg with the stored argument.
 */
final class DismissCallbackListener2 implements DialogInterface.OnDismissListener {
    final String argument;

    DismissCallbackListener2(String str) {
        this.argument = str;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        XMPromptDlg.onDialogDismissed(this.argument);
    }
}
