/*
 * Keeps the monitor seek bar's indicator shown at position 0 in the transparent colour resource,
 * re-applied on every global layout pass of the seek bar.
 */
package com.xm.activity.device.monitor.view;

import android.view.ViewTreeObserver;

import demo.xm.com.libxmfunsdk.R;

class IndicatorLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener{
    private final XMMonitorActivity activity;

    IndicatorLayoutListener(XMMonitorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        activity.seekBar.getSeekBar().showIndicator(0, activity.getResources().getColor(R.color.transparent));
    }
}
