/*
 * Vertical wheel that builds only the rows near the current item, each a child from the adapter
 * tagged with its index, and places them around a center band marked by two lines. Drags and
 * flings feed pixel deltas to doScroll, which adds them to scrollOffset and moves currentItem each
 * time the offset passes half a row, rebuilding the children and notifying changing listeners. A
 * fling is replayed by a posted runnable that runs until the scroller ends or the wheel sits at
 * its first or last item. justify then sets the offset back to zero so a whole row sits in the
 * center.
 */
package com.torsano.oeshop.common.widgets.wheelview;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖直滚轮：显示 visibleItems 行，中间一行为当前项，上下拖动或快速滑动切换，松手后停在整行上
 */
public class WheelView extends ViewGroup {
    /**
     * Defaults: five visible rows of 40dp each, converted to pixels in the constructor.
     */
    private static final int DEFAULT_VISIBLE_ITEMS = 5;
    private static final int DEFAULT_ITEM_HEIGHT_DP = 40;

    private WheelPicker.DefaultWheelAdapter viewAdapter;
    private int visibleItems = DEFAULT_VISIBLE_ITEMS;
    private int currentItem = 0;
    /**
     * Row height in pixels, fixed at construction; every child is measured and laid out at this
     * height.
     */
    private int itemHeight;
    /**
     * Pixel shift of the rows from their resting place; a positive value moves content up toward
     * later items. doScroll keeps it within half a row of zero.
     */
    private int scrollOffset;
    private float lastY;
    private final Scroller scroller;
    private android.view.VelocityTracker velocityTracker;
    private final Paint centerLinePaint = new Paint();
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();

    /**
     * Any adapter change rebuilds the rows, which is how the picker's highlight updates reach the
     * screen.
     */
    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuildItems();
        }

        @Override
        public void onInvalidated() {
            rebuildItems();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scroller = new Scroller(context);
        // e.g. a density of 2.0 gives 80px rows.
        itemHeight = (int) (DEFAULT_ITEM_HEIGHT_DP * context.getResources().getDisplayMetrics().density);
        centerLinePaint.setColor(0xffdddddd);
        // The line is density pixels wide, but never thinner than 1px.
        centerLinePaint.setStrokeWidth(Math.max(1, context.getResources().getDisplayMetrics().density));
        setWillNotDraw(false);
    }

    /**
     * The observer moves from the old adapter to the new one, so only the attached adapter
     * triggers rebuilds; a null adapter leaves no rows.
     */
    public void setViewAdapter(WheelPicker.DefaultWheelAdapter adapter) {
        if (viewAdapter != null) {
            viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        viewAdapter = adapter;
        if (viewAdapter != null) {
            viewAdapter.registerDataSetObserver(dataObserver);
        }
        rebuildItems();
    }

    public WheelPicker.DefaultWheelAdapter getViewAdapter() {
        return viewAdapter;
    }

    /**
     * Changes both the measured height (row height times count, unless the parent fixes it) and
     * how many rows are built on each side of the current one.
     */
    public void setVisibleItems(int count) {
        visibleItems = count;
        rebuildItems();
    }

    public void setCenterLineColor(int color) {
        centerLinePaint.setColor(color);
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Clamps to 0..count-1, e.g. 9 with 5 items becomes 4; listeners are told only when the index
     * actually changes, and any partial drag offset is dropped. With no items the call changes
     * nothing.
     */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        index = Math.max(0, Math.min(count - 1, index));
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            notifyChangingListeners(old, currentItem);
        }
        scrollOffset = 0;
        rebuildItems();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void removeChangingListener(OnWheelChangedListener listener) {
        changingListeners.remove(listener);
    }

    public void clearChangingListener() {
        changingListeners.clear();
    }

    protected void notifyChangingListeners(int oldValue, int newValue) {
        // Iterates over a copy, so a listener may add or remove listeners during its callback.
        for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
            listener.onChanged(this, oldValue, newValue);
        }
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    /**
     * 重新生成可见的各行
     */
    private void rebuildItems() {
        // Children are replaced without a layout pass per add; the requestLayout at the end
        // positions them once.
        removeAllViewsInLayout();
        int count = getItemsCount();
        // Keeps currentItem inside a data set that has shrunk; with zero items it is left as is
        // and no rows are built.
        if (count > 0 && currentItem >= count) {
            currentItem = count - 1;
        }
        // One row more than half the visible count is built on each side, so a neighbour row is
        // already in place while scrolling; e.g. 5 visible rows and current 10 build rows 7 to 13,
        // and current 0 builds rows 0 to 3.
        int half = visibleItems / 2 + 1;
        for (int i = currentItem - half; i <= currentItem + half; i++) {
            if (i >= 0 && i < count) {
                View item = viewAdapter.getItem(i, null, this);
                // onLayout reads this adapter index to place the row.
                item.setTag(i);
                addViewInLayout(item, -1, new LayoutParams(LayoutParams.MATCH_PARENT, itemHeight), true);
            }
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = getSuggestedMinimumWidth();
        }
        // The height is visibleItems rows unless the parent gives an exact size, e.g. 5 rows of
        // 80px give 400px; with AT_MOST and UNSPECIFIED the row-based height is used.
        int height = itemHeight * visibleItems;
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        }
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // centerTop is where the current row sits; other rows sit a whole number of rows away from
        // it, then all move up by scrollOffset. e.g. height 400 and rows of 80 give centerTop 160,
        // so row current+1 is at 240, or at 220 with an offset of 20.
        int centerTop = (getHeight() - itemHeight) / 2;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int index = (Integer) child.getTag();
            int top = centerTop + (index - currentItem) * itemHeight - scrollOffset;
            child.layout(0, top, r - l, top + itemHeight);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The two lines bound the center row and are drawn after the children, so they lie on top.
        float top = (getHeight() - itemHeight) / 2f;
        canvas.drawLine(0, top, getWidth(), top, centerLinePaint);
        canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, centerLinePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The event is consumed even when the view is disabled or empty, so it does not pass to
        // views below.
        if (!isEnabled() || getItemsCount() == 0) {
            return true;
        }
        if (velocityTracker == null) {
            velocityTracker = android.view.VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops any running fling.
                scroller.forceFinished(true);
                lastY = event.getY();
                // Keeps parents such as scroll views from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // The delta is the previous y minus the current y, so dragging up gives a positive
                // delta and moves toward later items.
                doScroll((int) (lastY - event.getY()));
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity in pixels per second; it is negated because a downward finger speed is
                // positive and must scroll toward earlier items. The fling range is one full list
                // length each way, e.g. 800px for 10 rows of 80px.
                velocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                scroller.fling(0, 0, 0, -velocity, 0, 0, -itemHeight * getItemsCount(), itemHeight * getItemsCount());
                // Reset so the runnable measures its first delta from the fling's start at 0.
                lastScrollerY = 0;
                post(flingRunnable);
                break;
        }
        return true;
    }

    /**
     * Scroller position that flingRunnable has already applied; each frame applies only the
     * difference.
     */
    private int lastScrollerY;

    private final Runnable flingRunnable = new Runnable() {
        @Override
        public void run() {
            // Each frame passes the scroller's new distance to doScroll and posts the runnable
            // again, until the scroller ends or the wheel reaches an end item; justify then
            // settles the offset.
            if (scroller.computeScrollOffset()) {
                int y = scroller.getCurrY();
                doScroll(y - lastScrollerY);
                lastScrollerY = y;
                if (!isAtEdge()) {
                    post(this);
                    return;
                }
                scroller.forceFinished(true);
            }
            justify();
        }
    };

    /**
     * Checked only in the fling loop; when it is true the fling is ended at once, because doScroll
     * clamps the offset at either end.
     */
    private boolean isAtEdge() {
        return (currentItem == 0 && scrollOffset <= 0) || (currentItem == getItemsCount() - 1 && scrollOffset >= 0);
    }

    /**
     * 按像素滚动，跨过半行即换当前项
     */
    private void doScroll(int delta) {
        // Each half row crossed moves the current item one step and shifts the offset by a full
        // row; e.g. with rows of 80px, an offset of 30 plus a delta of 20 gives 50 > 40, so the
        // next item becomes current with an offset of -30.
        scrollOffset += delta;
        int count = getItemsCount();
        int newItem = currentItem;
        while (scrollOffset > itemHeight / 2 && newItem < count - 1) {
            scrollOffset -= itemHeight;
            newItem++;
        }
        while (scrollOffset < -itemHeight / 2 && newItem > 0) {
            scrollOffset += itemHeight;
            newItem--;
        }
        // At either end the offset may overshoot by at most half a row; e.g. -70 at item 0 becomes
        // -40.
        if (newItem == 0 && scrollOffset < 0) {
            scrollOffset = Math.max(scrollOffset, -itemHeight / 2);
        }
        if (newItem == count - 1 && scrollOffset > 0) {
            scrollOffset = Math.min(scrollOffset, itemHeight / 2);
        }
        // A new current item moves the window of built rows, so the children are rebuilt before
        // listeners run; otherwise a relayout only shifts the existing rows.
        if (newItem != currentItem) {
            int old = currentItem;
            currentItem = newItem;
            rebuildItems();
            notifyChangingListeners(old, currentItem);
        } else {
            requestLayout();
        }
    }

    /**
     * 停在整行上
     */
    private void justify() {
        // Drops any partial offset; doScroll already chose the current item when a half row was
        // crossed.
        scrollOffset = 0;
        requestLayout();
        invalidate();
    }
}
