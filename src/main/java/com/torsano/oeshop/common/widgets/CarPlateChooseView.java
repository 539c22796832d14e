/*
 * A LinearLayout subclass that only forwards the three standard constructors to its superclass and
 * adds no behaviour of its own.
 */
package com.torsano.oeshop.common.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 车牌选择项的容器
 */
public class CarPlateChooseView extends LinearLayout {
    public CarPlateChooseView(Context context) {
        super(context);
    }

    public CarPlateChooseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CarPlateChooseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
