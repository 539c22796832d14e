/*
 * Thin subclass exposing com.torsano.cwidget.widget.MaskedImage under this package; each
 * constructor is forwarded unchanged.
 */
package com.torsano.oeshop.common.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆形遮罩的头像
 */
public class MaskedImage extends com.torsano.cwidget.widget.MaskedImage {

    public MaskedImage(Context context) {
        super(context);
    }

    public MaskedImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaskedImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
