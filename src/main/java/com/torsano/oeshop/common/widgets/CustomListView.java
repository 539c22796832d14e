/*
 * A subclass that forwards the three standard constructors to the same-named list view in the
 * widget library and adds nothing, so all its measuring comes from that parent class.
 */
package com.torsano.oeshop.common.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 按内容全部展开的 ListView，用于嵌在滚动布局中
 */
public class CustomListView extends com.torsano.cwidget.widget.CustomListView {

    public CustomListView(Context context) {
        super(context);
    }

    public CustomListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
