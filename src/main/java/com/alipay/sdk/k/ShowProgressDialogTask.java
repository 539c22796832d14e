/*
 * Runnable that applies the message and cancel settings to the controller's dialog and shows it,
 * creating the dialog on first use.
 */
package com.alipay.sdk.k;

import android.app.ProgressDialog;
import android.content.DialogInterface;

class ShowProgressDialogTask implements Runnable {
    final boolean cancelable;
    final DialogInterface.OnCancelListener cancelListener;
    final CharSequence message;
    final ProgressDialogController owner;

    ShowProgressDialogTask(ProgressDialogController owner, boolean cancelable,
        DialogInterface.OnCancelListener cancelListener, CharSequence message) {
        this.owner = owner;
        this.cancelable = cancelable;
        this.cancelListener = cancelListener;
        this.message = message;
    }

    @Override
    public void run() {
        // An existing dialog is reused, so a second show only updates its message, cancel flag and
        // cancel listener.
        if (owner.dialog == null) {
            owner.dialog = new ProgressDialog(owner.activity);
        }
        owner.dialog.setCancelable(cancelable);
        owner.dialog.setOnCancelListener(cancelListener);
        owner.dialog.setMessage(message);
        try {
            owner.dialog.show();
        } catch (Exception e) {
            // A failed show leaves no dialog behind, so isShowing then reports false and the next
            // show starts over.
            owner.dialog = null;
        }
    }
}
