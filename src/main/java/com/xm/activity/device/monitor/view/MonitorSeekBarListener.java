/*
 * Turns slider progress into a video zoom scale for the presenter (progress × 0.4) and moves the
 * indicator label to the new progress value.
 */
package com.xm.activity.device.monitor.view;

import android.widget.SeekBar;

class MonitorSeekBarListener implements SeekBar.OnSeekBarChangeListener{
    private final XMMonitorActivity activity;

    MonitorSeekBarListener(XMMonitorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is ignored, so any progress change is forwarded. Example: progress 5 becomes
        // scale 5 × 0.4 = 2.0.
        activity.presenter.setScale((seekBar.getProgress() + 0.0f)*0.4f);
        activity.seekBar.getSeekBar().moveIndicator(progress+"");
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
