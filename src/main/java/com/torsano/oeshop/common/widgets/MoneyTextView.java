/*
 * Thin subclass exposing com.torsano.cwidget.widget.MoneyTextView under this package; each
 * constructor is forwarded unchanged.
 */
package com.torsano.oeshop.common.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 金额文字
 */
public class MoneyTextView extends com.torsano.cwidget.widget.MoneyTextView {

    public MoneyTextView(Context context) {
        super(context);
    }

    public MoneyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MoneyTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
