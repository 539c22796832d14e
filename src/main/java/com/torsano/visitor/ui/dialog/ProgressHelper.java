/*
 * Keeps at most one progress dialog in a static slot. show builds a new one only when none is
 * stored or the stored one is not showing, so a call while one is visible changes nothing, not
 * even the message. dismiss closes a showing dialog and always empties the slot.
 */
package com.torsano.visitor.ui.dialog;

import android.content.Context;

public class ProgressHelper {
    private static ProgressDialog2 progressDialog;
    public static void show(Context context, String message, boolean cancelable) {
        if (progressDialog == null || !progressDialog.dialog.isShowing()) {
            progressDialog = new ProgressDialog2(context, message, cancelable);
            try {
                progressDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void dismiss() {
        if (progressDialog == null) {
            return;
        }
        if (progressDialog.dialog.isShowing()) {
            try {
                progressDialog.dialog.dismiss();
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        progressDialog = null;
    }
}
