/*
 * Button handler that closes a PasswordErrorDlg and then reports the dismissal for its device to
 * XMPromptDlg.
 */
package com.xm.ui.dialog;

import android.view.View;

import com.lib.sdk.struct.SDBDeviceInfo;

final class PasswordErrorDismissClickListener implements View.OnClickListener {
    final PasswordErrorDlg dialog;
    final boolean keepOpen;
    final SDBDeviceInfo deviceInfo;

    PasswordErrorDismissClickListener(PasswordErrorDlg passwordErrorDlg, boolean keepOpen, SDBDeviceInfo sDBDeviceInfo) {
        this.dialog = passwordErrorDlg;
        this.keepOpen = keepOpen;
        this.deviceInfo = sDBDeviceInfo;
    }

    @Override
    public void onClick(View view) {
        // XOR with true negates the flag: keepOpen true passes false, and keepOpen false passes
        // true.
        this.dialog.dismiss(this.keepOpen ^ true);
        XMPromptDlg.onPasswordDialogDismissed(this.deviceInfo);
    }
}
