/*
 * Draws grid lines for a key grid by reserving a line-wide strip to the right of and below every
 * key and filling those strips in light gray.
 */
package com.torsano.visitor.ui.view.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 数字键盘的网格线：每个按键右侧与下方 1px
 */
public class KeyboardItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int lineSize;

    public KeyboardItemDecoration(Context context) {
        paint.setColor(Color.parseColor("#E5E5E5"));
        // The density is truncated to an int before halving, then raised to at least 1. Density
        // 3.0 gives 1, 4.0 gives 2, and 1.5 gives 0, which becomes 1.
        lineSize = Math.max(1, (int) context.getResources().getDisplayMetrics().density / 2);
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item reserves the same right and bottom strip, including items in the last row and
        // column.
        outRect.set(0, 0, lineSize, lineSize);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            // The right strip runs the key's height plus one line, so it meets the bottom strip,
            // drawn next, at the corner.
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + lineSize, child.getBottom() + lineSize, paint);
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight() + lineSize, child.getBottom() + lineSize, paint);
        }
    }
}
