package com.xm.activity.device.monitor.view;

import android.view.View;

import com.xm.ui.media.MultiWinLayout;

/**
 * A tap on the video window shows or hides the zoom bar.
 */
class MonitorWndListener implements MultiWinLayout.OnMultiWndListener {
    final XMMonitorActivity activity;

    MonitorWndListener(XMMonitorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectedWnd(int index) {
        activity.seekBar.setVisibility(activity.seekBar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
