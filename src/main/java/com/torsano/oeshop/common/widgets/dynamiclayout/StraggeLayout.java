/*
 * A RelativeLayout subclass whose constructors pass straight to the parent, and whose touch
 * handling returns whatever RelativeLayout's own handling returns.
 */
package com.torsano.oeshop.common.widgets.dynamiclayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * 瀑布流 Layout
 */

public class StraggeLayout extends RelativeLayout {

    public StraggeLayout(Context context) {
        super(context);
    }

    public StraggeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StraggeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Changing the returned value here would change which touches this layout consumes.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }
}
