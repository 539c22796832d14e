package com.torsano.cwidget.wheelview;

import com.torsano.oeshop.common.widgets.wheelview.WheelView;

/**
 * Wheel changed listener interface.
 */
public interface OnWheelChangedListener2 {
    /**
     * Callback method to be invoked when current item changed
     * @param wheel the wheel view whose state has changed
     * @param oldValue the old value of current item
     * @param newValue the new value of current item
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
