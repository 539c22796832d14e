/*
 * Starts the monitor through the activity's presenter; posted with a delay by the activity on
 * resume.
 */
package com.xm.activity.device.monitor.view;

class MonitorStartTask implements Runnable{
    private final XMMonitorActivity activity;

    MonitorStartTask(XMMonitorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.presenter.startMonitor();
    }
}
