/*
 * A ViewGroup that places children left to right and wraps to a new row when the next child would
 * pass the right padding, using margin-aware layout params. onMeasure and onLayout apply the same
 * wrap rule to measured widths plus margins, so the measure pass supplies the sizes that layout
 * positions. Every added child gets a click listener that gives single selection through each
 * view's selected state. The listener is gated by mCanClick and reports to an optional listener.
 */
package com.torsano.oeshop.common.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 自动换行的标签布局；可点击时为单选，点中一项回调 onItemClick，再点已选中的一项取消并回调 onItemCancel
 */
public class CustomLayout extends ViewGroup {

    public interface OnItemSelectListener {
        void onItemClick(View view);

        void onItemCancel(View view);
    }

    private OnItemSelectListener listener;
    private boolean mCanClick = true;

    public CustomLayout(Context context) {
        super(context);
    }

    public CustomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnItemClick(OnItemSelectListener listener) {
        this.listener = listener;
    }

    public void setmCanClick(boolean canClick) {
        this.mCanClick = canClick;
    }

    @Override
    public void addView(final View child, int index, LayoutParams params) {
        // Every addView overload ends here, so every child, whether inflated or added in code,
        // gets this listener. Any click listener the child already had is replaced.
        super.addView(child, index, params);
        child.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mCanClick) {
                    return;
                }
                // Clicking the selected item deselects it, leaving no item selected.
                if (v.isSelected()) {
                    v.setSelected(false);
                    if (listener != null) {
                        listener.onItemCancel(v);
                    }
                } else {
                    // Clears selection on all children, not just the previous one, so at most one
                    // child stays selected.
                    for (int i = 0; i < getChildCount(); i++) {
                        getChildAt(i).setSelected(false);
                    }
                    v.setSelected(true);
                    if (listener != null) {
                        listener.onItemClick(v);
                    }
                }
            }
        });
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        // Converts foreign params so every child ends up with MarginLayoutParams, which onMeasure
        // and onLayout cast to.
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The usable row width. An UNSPECIFIED width spec turns wrapping off, putting all children
        // in one row.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        boolean unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        int lineWidth = 0;
        int lineHeight = 0;
        int totalHeight = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Passing 0 as the used width and height lets each child measure against the full
            // spec.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Wraps only when the row already holds a child, so a child wider than the row sits
            // alone on its own row. For example, with maxWidth 300 and widths 120, 120 and 100,
            // the third gives 340 > 300, so the rows are 240 and 100 wide and the height is the
            // sum of their two heights.
            if (!unbounded && lineWidth + w > maxWidth && lineWidth > 0) {
                widest = Math.max(widest, lineWidth);
                totalHeight += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += w;
            lineHeight = Math.max(lineHeight, h);
        }
        widest = Math.max(widest, lineWidth);
        totalHeight += lineHeight;
        // With a bounded spec the full offered width is taken, whatever the content; the height is
        // resolved against the height spec.
        int width = unbounded ? widest + getPaddingLeft() + getPaddingRight() : MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The right edge of the usable area, in this view's local coordinates.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Same wrap rule as in onMeasure. x starts at the left padding, so x >
            // getPaddingLeft() means the row already holds a child.
            if (x + w > maxRight && x > getPaddingLeft()) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            // Each child is offset by its left and top margins inside its slot and placed at its
            // measured size.
            child.layout(x + lp.leftMargin, y + lp.topMargin,
                    x + lp.leftMargin + child.getMeasuredWidth(), y + lp.topMargin + child.getMeasuredHeight());
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
