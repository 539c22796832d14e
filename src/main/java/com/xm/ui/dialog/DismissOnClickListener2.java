package com.xm.ui.dialog;

import android.view.View;

/**
 * The optional listener runs first, while the dialog is still showing; dismissal and the
 * XMPromptDlg report follow in either case.
 */
final class DismissOnClickListener2 implements View.OnClickListener {
    final View.OnClickListener listener;
    final MyAlertDialog dialog;
    final String argument;

    DismissOnClickListener2(View.OnClickListener onClickListener, MyAlertDialog myAlertDialog, String str) {
        this.listener = onClickListener;
        this.dialog = myAlertDialog;
        this.argument = str;
    }

    @Override
    public void onClick(View view) {
        View.OnClickListener onClickListener = this.listener;
        if (onClickListener != null) {
            onClickListener.onClick(view);
        }
        this.dialog.dismiss();
        XMPromptDlg.onDialogDismissed(this.argument);
    }
}
