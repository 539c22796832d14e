/*
 * Each message advances a three-dot animation: the previous dot gets value 7 and the current dot
 * gets 9, then the view redraws.
 */
package com.xm.ui.widget;

import android.os.Handler;
import android.os.Message;

class CircleViewHandler extends Handler {
    final CircleView circleView;

    CircleViewHandler(CircleView circleView) {
        this.circleView = circleView;
    }

    public void handleMessage(Message message) {
        super.handleMessage(message);
        // Indices are taken modulo 3, so the dots cycle 0, 1, 2 while currentIndex keeps growing.
        this.circleView.dotStates[this.circleView.lastIndex % 3] = 7;
        this.circleView.dotStates[this.circleView.currentIndex % 3] = 9;
        this.circleView.invalidate();
        this.circleView.lastIndex = this.circleView.currentIndex;
        ++circleView.currentIndex;
    }
}
