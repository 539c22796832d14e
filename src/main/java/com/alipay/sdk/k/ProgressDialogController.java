/*
 * Shows and hides one progress dialog for one activity. Both calls hand a task to runOnUiThread,
 * which runs it on the UI thread. The dialog field is shared with those show and dismiss tasks,
 * which create, reuse or clear it.
 */
package com.alipay.sdk.k;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;

public class ProgressDialogController {

    /**
     * Package-private so the tasks can read and write it; null before the first show, after a
     * dismiss and after a failed show.
     */
    ProgressDialog dialog;
    Activity activity;

    public ProgressDialogController(Activity activity) {
        this.activity = activity;
    }

    /**
     * 当且仅当dialog已经被弹出且没有被销毁时才return true。
     */
    public final boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * 弹出一个非阻塞的对话框，在UI线程执行。
     */
    public final void show() {
        show("", false, null);
    }

    /**
     * 显示一个自定义的对话框。
     */
    public final void show(final CharSequence msg, final boolean cancelable,
                        final DialogInterface.OnCancelListener cancelListener) {
        ShowProgressDialogTask task = new ShowProgressDialogTask(this, cancelable, cancelListener, msg);
        activity.runOnUiThread(task);
    }

    /**
     * 关闭非阻塞对话框，在UI线程执行。
     */
    public final void dismiss() {
        DismissProgressDialogTask task = new DismissProgressDialogTask(this);
        activity.runOnUiThread(task);
    }

}
