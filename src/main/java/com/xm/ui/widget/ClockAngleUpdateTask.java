/*
 * Moves the clock's knob on the main thread. It turns the remaining time into an angle, places
 * knobPoint on a circle around the view centre, and requests a redraw.
 */
package com.xm.ui.widget;

import com.xm.ui.widget.drawgeometry.model.GeometryPoints;
import com.xm.ui.widget.drawgeometry.utils.GeometryUtils;

class ClockAngleUpdateTask implements Runnable {
    final ClockTickTask tickTask;

    ClockAngleUpdateTask(ClockTickTask tickTask) {
        this.tickTask = tickTask;
    }

    public void run() {
        // Six degrees per unit, wrapped at 360; for example, time 65 gives 390 % 360 = 30.
        float angle = this.tickTask.clockView.time * 6.0F % 360.0F;
        this.tickTask.clockView.knobPoint = GeometryUtils.getSameAngleDifferRadius(angle, this.tickTask.clockView.getWidth() / 2 - this.tickTask.clockView.knobRadius - 200.0F, new GeometryPoints(this.tickTask.clockView.getWidth() / 2, this.tickTask.clockView.getHeight() / 2));
        this.tickTask.clockView.postInvalidate();
    }
}
