/*
 * Runnable that closes the controller's progress dialog on the UI thread and drops the
 * controller's reference to it.
 */
package com.alipay.sdk.k;

class DismissProgressDialogTask implements Runnable {
    final ProgressDialogController owner;

    DismissProgressDialogTask(ProgressDialogController owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.dialog != null) {
            try {
                owner.dialog.dismiss();
            } catch (Exception e) {
                // 对话框所在的界面可能已销毁
            }
        }
        // Cleared even after a failed dismiss, so the next show task builds a new dialog instead
        // of reusing this one.
        owner.dialog = null;
    }
}
