/*
 * Finishes the hosting activity when a password-error dialog closes, unless keepActivity is true
 * or the activity counts as an ExemptActivity. In every case it then reports the dismissal for the
 * stored device to XMPromptDlg.
 */
package com.xm.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import app.ui.activity.ExemptActivity;
import com.lib.funsdk.support.utils.StringUtils;
import com.lib.sdk.struct.SDBDeviceInfo;

final class ActivityFinishOnDismissListener implements PasswordErrorDlg.OnDismissListener {
    final Activity activity;
    final SDBDeviceInfo deviceInfo;

    ActivityFinishOnDismissListener(Activity activity, SDBDeviceInfo sDBDeviceInfo) {
        this.activity = activity;
        this.deviceInfo = sDBDeviceInfo;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface, boolean keepActivity) {
        // The exemption compares simple class names through StringUtils.contrast rather than
        // checking the activity's type.
        if (!keepActivity && !StringUtils.contrast(this.activity.getClass().getSimpleName(), ExemptActivity.class.getSimpleName())) {
            this.activity.finish();
        }
        XMPromptDlg.onPasswordDialogDismissed(this.deviceInfo);
    }
}
