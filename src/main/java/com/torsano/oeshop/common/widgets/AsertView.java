/*
 * A LinearLayout subclass that only forwards its three standard constructors to the superclass and
 * adds no behaviour, so it lays out children exactly as LinearLayout does.
 */
package com.torsano.oeshop.common.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 我的资产页中的一项资产（余额、卡券等）的容器
 */
public class AsertView extends LinearLayout {
    public AsertView(Context context) {
        super(context);
    }

    public AsertView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AsertView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
