/*
 * A GridView measured with an AT_MOST height of Integer.MAX_VALUE >> 2, the largest size a
 * MeasureSpec holds, so it grows to the height of all its rows rather than scrolling.
 */
package com.torsano.oeshop.component.renthuose.RentFilter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class MyGirdView extends GridView {

    public MyGirdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);

    }

}
