/*
 * Handles every message by hiding each non-null registered view and then calling the hide
 * listener. It runs on the thread whose looper the handler was created on, not on the timer
 * thread.
 */
package com.xm.ui.manager;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.Iterator;

class AutoHideHandler extends Handler {
    final AutoHideManager manager;

    AutoHideHandler(AutoHideManager autoHideManager) {
        this.manager = autoHideManager;
    }

    @Override
    public void handleMessage(Message message) {
        Iterator<View> it = this.manager.mViews.iterator();
        while (it.hasNext()) {
            View next = it.next();
            if (next != null) {
                next.setVisibility(View.GONE);
            }
        }
        // Views are hidden before onHide fires, the reverse of the order in AutoHideManager.hide.
        if (this.manager.listener != null) {
            this.manager.listener.onHide();
        }
        super.handleMessage(message);
    }
}
