/*
 * A GridView that measures itself tall enough to show every row instead of scrolling.
 */
package com.torsano.oeshop.common.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 电梯楼层网格，按内容全部展开
 */
public class CustomEleGridView extends GridView {
    public CustomEleGridView(Context context) {
        super(context);
    }

    public CustomEleGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomEleGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An AT_MOST spec with a very large size lets the grid report the full height of all rows.
        // The shift by 2 is needed because the top two bits of a measure spec hold its mode.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
