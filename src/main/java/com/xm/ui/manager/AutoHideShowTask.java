/*
 * Task scheduled by show that, when the delay passes, posts to the manager's handler, which hides
 * the views.
 */
package com.xm.ui.manager;

import java.util.TimerTask;

class AutoHideShowTask extends TimerTask {
    final AutoHideManager manager;

    AutoHideShowTask(AutoHideManager autoHideManager) {
        this.manager = autoHideManager;
    }

    @Override
    public void run() {
        this.manager.mHandler.sendEmptyMessage(0);
    }
}
