/*
 * Four openDialog overloads add an optional message, cancelability and a dismiss listener, and
 * closeDialog closes the dialog; every call forwards unchanged to ProgressDialogHelper, so any
 * limit on concurrent dialogs comes from that helper.
 */
package com.torsano.oeshop.common.tools;

import android.content.Context;
import android.content.DialogInterface;

import com.torsano.cbase.ui.progress.ProgressDialogHelper;

/**
 * 加载进度框：同一时间只显示一个
 */
public class ProgressDlgHelper {

    public static void openDialog(Context context) {
        ProgressDialogHelper.show(context);
    }

    public static void openDialog(Context context, String message) {
        ProgressDialogHelper.show(context, message);
    }

    public static void openDialog(Context context, String message, boolean cancelable) {
        ProgressDialogHelper.show(context, message, cancelable);
    }

    public static void openDialog(Context context, String message, boolean cancelable,
                                  DialogInterface.OnDismissListener onDismissListener) {
        ProgressDialogHelper.show(context, message, cancelable, onDismissListener);
    }

    public static void closeDialog() {
        ProgressDialogHelper.dismiss();
    }
}
