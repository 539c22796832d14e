/*
 * Task scheduled by setAutoHide(true) that, after the delay, posts to the manager's handler to
 * hide the views.
 */
package com.xm.ui.manager;

import java.util.TimerTask;

class AutoHideTimerTask extends TimerTask {
    final AutoHideManager manager;

    AutoHideTimerTask(AutoHideManager autoHideManager) {
        this.manager = autoHideManager;
    }

    @Override
    public void run() {
        this.manager.mHandler.sendEmptyMessage(0);
    }
}
