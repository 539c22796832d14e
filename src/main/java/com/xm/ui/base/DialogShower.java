/*
 * Pairs a dialog with a show-or-hide flag and posts a DialogShowTask to the current Activity's UI
 * thread to apply the flag.
 */
package com.xm.ui.base;

import android.app.Dialog;

class DialogShower {
    Dialog  dialog;
    boolean visible;

    public DialogShower(Dialog dialog, boolean visible) {
        this.dialog = dialog;
        this.visible = visible;
    }

    public void showOnUiThread() {
        APP.CurActive().runOnUiThread(new DialogShowTask(this));
    }
}
