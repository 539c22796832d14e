/*
 * A subclass that forwards the three standard constructors to the same-named grid view in the
 * widget library and adds nothing, so all its measuring comes from that parent class.
 */
package com.torsano.oeshop.common.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 按内容全部展开的 GridView，用于嵌在滚动布局中
 */
public class CustomGridView extends com.torsano.cwidget.widget.CustomGridView {

    public CustomGridView(Context context) {
        super(context);
    }

    public CustomGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
