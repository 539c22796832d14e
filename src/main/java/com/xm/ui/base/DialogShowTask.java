/*
 * Runnable that DialogShower posts to the UI thread, which shows or hides the dialog according to
 * the shower's visible flag at run time.
 */
package com.xm.ui.base;

class DialogShowTask implements Runnable {
    final DialogShower shower;

    DialogShowTask(DialogShower shower) {
        this.shower = shower;
    }

    @Override
    public void run() {
        if (shower.visible) {
            shower.dialog.show();
        } else {
            shower.dialog.hide();
        }
    }
}
