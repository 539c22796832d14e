package com.xm.ui.dialog;

import android.view.View;

final class NotAgainClickListener implements View.OnClickListener {
    final MyAlertDialog dialog;
    final View.OnClickListener listener;
    final String argument;

    NotAgainClickListener(MyAlertDialog myAlertDialog, View.OnClickListener onClickListener, String str) {
        this.dialog = myAlertDialog;
        this.listener = onClickListener;
        this.argument = str;
    }

    @Override
    public void onClick(View view) {
        // The not-again state is stored before the listener runs, so the listener already sees the
        // current choice.
        XMPromptDlg.mNotAgainIsChecked = this.dialog.isNotAgainChecked();
        if (this.listener != null) {
            this.listener.onClick(view);
        }
        this.dialog.dismiss();
        XMPromptDlg.onDialogDismissed(this.argument);
    }
}
