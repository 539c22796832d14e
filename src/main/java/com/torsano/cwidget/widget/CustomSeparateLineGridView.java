/*
 * Draws grid lines over a header/footer grid after its children are painted. The color comes from
 * the separateLineColor attribute or, when that is zero, from a plain ColorDrawable background; a
 * color still zero turns drawing off. dispatchDraw derives the column count from the first child's
 * width, then draws a right edge on every cell outside the last column and a bottom edge on every
 * cell outside the last row.
 */
package com.torsano.cwidget.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

import com.torsano.cwidget.R;

import in.srain.cube.views.GridViewWithHeaderAndFooter;

public class CustomSeparateLineGridView extends GridViewWithHeaderAndFooter {

    private Paint linePaint = new Paint();
    private int lineColor;
    /**
     * Scratch values recomputed on each dispatchDraw; they carry nothing from one frame to the
     * next.
     */
    private View firstChild;
    private View lastChild;
    private int columns;
    private int childCount;

    public int getLineColor() {
        return lineColor;
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
        linePaint.setColor(lineColor);
        invalidate();
    }

    public CustomSeparateLineGridView(Context context) {
        this(context, null);
    }

    public CustomSeparateLineGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomSeparateLineGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        linePaint.setStyle(Paint.Style.STROKE);
        // Line thickness comes from the space1 dimension.
        linePaint.setStrokeWidth(getResources().getDimension(R.dimen.space1));
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CustomSeparateLineGridView, defStyle, 0);
        lineColor = ta.getColor(R.styleable.CustomSeparateLineGridView_separateLineColor, 0);
        ta.recycle();
        // Zero means the attribute was absent (or set to transparent); the background color is the
        // fallback, and a transparent background keeps it zero.
        if (0 == lineColor) {
            if (getBackground() instanceof ColorDrawable) {
                lineColor = ((ColorDrawable) getBackground()).getColor();
            }
        }

        linePaint.setColor(lineColor);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // A zero color disables the lines, and setLineColor(0) turns them off at runtime.
        if (lineColor == 0) {
            return;
        }
        firstChild = this.getChildAt(0);
        if (firstChild == null) {
            return;
        }
        // Integer division of the grid width by one cell's width. Example: 1080 / 360 gives 3
        // columns; with 7 children, cells 0, 1, 3, 4 get right and bottom lines, cells 2 and 5
        // only a bottom line, and cell 6 only a right line.
        columns = getWidth() / firstChild.getWidth();
        childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            lastChild = this.getChildAt(i);
            // Last-column cells get no right line, and the final child in that column gets no
            // bottom line either.
            if ((i + 1) % columns == 0) {
                // 最后一列column的右边不需要画线，如果也是最后一排则底部也不需要画线
                if (i != childCount - 1) {
                    canvas.drawLine(lastChild.getLeft(), lastChild.getBottom(),
                            lastChild.getRight(),
                            lastChild.getBottom(), linePaint); //只画底部的线
                }

            } else if ((i + 1) > (childCount - (childCount % columns))) {
                // Cells in an incomplete last row get only a right line, since nothing sits below
                // them.
                canvas.drawLine(lastChild.getRight(), lastChild.getTop(),
                        lastChild.getRight(), lastChild.getBottom(), linePaint);
            } else {
                //右边的线和底部的线都要画
                canvas.drawLine(lastChild.getRight(), lastChild.getTop(),
                        lastChild.getRight(), lastChild.getBottom(), linePaint);
                //如果是最后一行，则不需要再画底线
                if (childCount % columns != 0 || i < childCount - columns) {
                    // When the count is an exact multiple of the columns, the final full row is
                    // the bottom row and is skipped; otherwise every cell reaching this branch
                    // lies in a full row above.
                    canvas.drawLine(lastChild.getLeft(), lastChild.getBottom(),
                            lastChild.getRight(),
                            lastChild.getBottom(), linePaint);
                }
            }
        }
    }
}
