/*
 * Flashes a DrawGeometry by switching its shared paint between a twinkle color and its line color
 * on each timer tick, then stops itself and restores the line color.
 */
package com.xm.ui.widget.drawgeometry.view;

import java.util.TimerTask;

class TwinkleTask extends TimerTask {

    final DrawGeometry drawGeometry;
    final int twinkleColor;

    TwinkleTask(DrawGeometry drawGeometry, int twinkleColor) {
        this.drawGeometry = drawGeometry;
        this.twinkleColor = twinkleColor;
    }

    @Override
    public void run() {
        if (this.drawGeometry.twinkleCount % 2 == 0) {
            this.drawGeometry.mPaint.setColor(twinkleColor);
        } else {
            this.drawGeometry.mPaint.setColor(this.drawGeometry.lineColor);
        }
        this.drawGeometry.twinkleCount++;
        // After 20 ticks, 4 s at the 200 ms period, it cancels the owner's timer, resets the count
        // and restores the line color, so the final repaint shows the normal color.
        if (this.drawGeometry.twinkleCount >= 20) {
            if (this.drawGeometry.mTimer != null) {
                this.drawGeometry.mTimer.cancel();
                this.drawGeometry.mTimer = null;
            }
            this.drawGeometry.twinkleCount = 0;
            this.drawGeometry.mPaint.setColor(this.drawGeometry.lineColor);
        }
        // Runs on the timer thread and draws straight to the surface.
        this.drawGeometry.redraw();
    }
}
