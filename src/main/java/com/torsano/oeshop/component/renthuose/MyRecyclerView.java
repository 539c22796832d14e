/*
 * A RecyclerView that measures itself as tall as its content, ignoring the height limit its parent
 * passes in.
 */
package com.torsano.oeshop.component.renthuose;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class MyRecyclerView extends RecyclerView {
    public MyRecyclerView(Context context) {
        super(context);
    }

    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {

        // 以极大的 AT_MOST 高度测量，使列表按内容全部展开
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        // Integer.MAX_VALUE >> 2 is the largest size that fits beside the two mode bits of a
        // MeasureSpec. The incoming heightSpec is discarded, while width is measured as the parent
        // asks.
        super.onMeasure(widthSpec, expandSpec);
    }

}
