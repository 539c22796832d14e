/*
 * A dot page indicator for a ViewPager: one small circle per adapter page, with the current page
 * drawn solid white and the others translucent. Once bound, it listens to the pager and redraws
 * when the page changes. It passes every page event on to an optional extra listener, so callers
 * can still hear the pager through it.
 */
package com.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 圆点翻页指示器: 每页一个圆点, 当前页为实心.
 */
public class CirclePageIndicator extends View implements PageIndicator {
    private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * A 3 dp radius in pixels; it also sets the spacing used in both onMeasure and onDraw.
     */
    private final float radius;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener listener;
    private int currentPage;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 3 * getResources().getDisplayMetrics().density;
        pagePaint.setColor(0x88ffffff);
        fillPaint.setColor(0xffffffff);
    }

    @Override
    public void setViewPager(ViewPager view) {
        // Binding the same pager again is ignored, so the listener is not registered twice.
        if (viewPager == view) {
            return;
        }
        if (viewPager != null) {
            // Detaches from the old pager first, or its page changes would keep moving these dots.
            viewPager.removeOnPageChangeListener(this);
        }
        // The check comes before any field changes, so a failed call leaves the old binding gone
        // but no half-made new one.
        if (view.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        viewPager = view;
        viewPager.addOnPageChangeListener(this);
        // Takes the pager's present page, so the right dot is filled before the first page change.
        currentPage = viewPager.getCurrentItem();
        invalidate();
    }

    @Override
    public void setCurrentItem(int item) {
        if (viewPager == null) {
            throw new IllegalStateException("ViewPager has not been bound.");
        }
        viewPager.setCurrentItem(item);
        // Sets the dot at once as well as through onPageSelected, so it is correct even when the
        // pager is already on that item.
        currentPage = item;
        invalidate();
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    private int getCount() {
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getCount();
        // Room for count dots of diameter 2r plus count - 1 gaps of 2r, plus 1 pixel for rounding;
        // 3 pages with r = 6 need 36 + 24 + 1 = 61 px, plus padding.
        int width = (int) (getPaddingLeft() + getPaddingRight() + count * 2 * radius + (count - 1) * radius * 2 + 1);
        int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * radius + 1);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getCount();
        if (count == 0) {
            return;
        }
        // Dot centres sit 4r apart, a diameter plus a 2r gap, which matches the width computed in
        // onMeasure.
        float gap = radius * 4;
        float total = (count - 1) * gap;
        // Centres the row in the whole view width; padding only affects measuring, not where dots
        // are drawn.
        float startX = (getWidth() - total) / 2f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            // The modulo keeps the filled dot in range when currentPage is past the last page, for
            // example after the adapter shrinks.
            canvas.drawCircle(startX + i * gap, cy, radius, i == currentPage % count ? fillPaint : pagePaint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (listener != null) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        invalidate();
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }
}
