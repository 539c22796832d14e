/*
 * Horizontal scrolling adapter view that keeps only the children overlapping its width and
 * recycles the rest. Touches go to a GestureDetector, and onFling, scrollTo and onDown drive a
 * Scroller. Each layout pass reads the scroller into mNextX and clamps it to 0..maxX. With dx =
 * mCurrentX - mNextX, the pass removes children that would fall off screen, adds adapter items on
 * the right and then the left, and shifts all children by dx. When dataChanged is set, the next
 * pass rebuilds the children and keeps the old scroll offset.
 */
package com.xm.ui.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import com.xm.ui.widget.listener.OnCurrPosListener;

import java.util.LinkedList;
import java.util.Queue;

public class HorizontalListView extends AdapterView<ListAdapter> implements View.OnTouchListener {
    public boolean mAlwaysOverrideTouch = true;
    protected ListAdapter mAdapter;
    AdapterView.OnItemClickListener onItemClickListener;
    AdapterView.OnItemLongClickListener onItemLongClickListener;
    AdapterView.OnItemSelectedListener onItemSelectedListener;
    /**
     * Adapter index of the item just left of the first child, which is filled next when scrolling
     * back; -1 means no item lies to the left.
     */
    int firstPosition = -1;
    /**
     * Adapter index of the next item to add on the right, one past the last child.
     */
    private int lastPosition = 0;
    /**
     * Largest scroll offset; it stays Integer.MAX_VALUE until the last adapter item has been
     * added.
     */
    private int maxX = Integer.MAX_VALUE;
    /**
     * Left coordinate of the first child. It moves by each delta and by the widths of children
     * added or removed on the left.
     */
    private int displayOffset = 0;
    protected Scroller mScroller;
    /**
     * Scroll offset applied by the last layout pass; mNextX is the offset the next pass moves to.
     */
    protected int mCurrentX;
    protected int mNextX;
    private GestureDetector gestureDetector;
    /**
     * Children removed off either edge, passed back to the adapter as convertView when new items
     * are added.
     */
    private Queue<View> recycledViews = new LinkedList<View>();
    private DataSetObserver adapterObserver = new HorizontalListViewDataObserver(this);
    private GestureDetector.OnGestureListener gestureListener = new HorizontalListViewGestureListener(this);
    OnCurrPosListener currPosListener = null;
    boolean dataChanged = false;
    int gestureType = 0;
    private int reserved = 0;
    int touchPosition = 0;
    int wndWidth;
    boolean scrollEnabled = true;
    /**
     * Lock object for scroller starts and for the data-change rebuild in onLayout.
     */
    byte[] mLock = new byte[1];

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initState();
    }

    /**
     * Lays children out side by side starting at displayOffset plus delta, with each child's right
     * padding added as a gap. Tops are 0 and heights are the measured heights.
     */
    private void positionChildren(int delta) {
        int childCount = getChildCount();
        if (childCount > 0) {
            displayOffset += delta;
            int leftOffset = displayOffset;
            for (int i = 0; i < childCount; i++) {
                View child = getChildAt(i);
                int childWidth = child.getMeasuredWidth();
                child.layout(leftOffset, 0, leftOffset + childWidth, child.getMeasuredHeight());
                leftOffset += childWidth + child.getPaddingRight();
            }
        }
    }

    /**
     * A left child whose right edge plus delta is at or below 0 would lie fully off screen. Its
     * width is added to displayOffset so the children after it keep their place. A right child
     * whose left edge plus delta reaches the width is dropped in the same way, and lastPosition
     * moves back.
     */
    private void removeOffscreenViews(int delta) {
        View leftView = getChildAt(0);
        while (leftView != null && leftView.getRight() + delta <= 0) {
            displayOffset += leftView.getMeasuredWidth();
            recycledViews.offer(leftView);
            removeViewInLayout(leftView);
            firstPosition++;
            leftView = getChildAt(0);
        }

        View rightView = getChildAt(getChildCount() - 1);
        while (rightView != null && rightView.getLeft() + delta >= getWidth()) {
            recycledViews.offer(rightView);
            removeViewInLayout(rightView);
            lastPosition--;
            rightView = getChildAt(getChildCount() - 1);
        }
    }

    /**
     * Resets positions and scroll state and creates a new Scroller and GestureDetector. Children
     * are not removed here; reset and the data-change path in onLayout do that.
     */
    private synchronized void initState() {
        firstPosition = -1;
        lastPosition = 0;
        displayOffset = 0;
        mCurrentX = 0;
        mNextX = 0;
        maxX = Integer.MAX_VALUE;
        mScroller = new Scroller(getContext());
        gestureDetector = new GestureDetector(getContext(), gestureListener);
        this.setOnTouchListener(this);
    }

    final synchronized void reset() {
        initState();
        removeAllViewsInLayout();
        requestLayout();
    }

    /**
     * Every event goes through normal dispatch and also to the gesture detector. The event counts
     * as handled if either one handled it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean handled = super.dispatchTouchEvent(event);
        handled |= gestureDetector.onTouchEvent(event);
        return handled;
    }

    public synchronized int getCurrX() {
        return mScroller.getCurrX();
    }

    public int getGestureType() {
        return gestureType;
    }

    /**
     * Stops any running scroll or fling so that a touch holds the list still.
     */
    protected boolean onDown(MotionEvent e) {
        mScroller.forceFinished(true);
        return true;
    }

    /**
     * Velocity is negated because a rightward fling moves the content back toward offset 0. The
     * fling is bounded to 0..maxX, and requestLayout starts the pass that reads it.
     */
    protected boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        synchronized (mLock) {
            mScroller.fling(mNextX, 0, (int) -velocityX, 0, 0, maxX, 0, 0);
            requestLayout();
            return true;
        }
    }

    @Override
    protected synchronized void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        if (mAdapter == null)
            return;

        synchronized (mLock) {
            // The rebuild starts from adapter position 0 with mCurrentX at 0 and mNextX at the old
            // offset. This pass's dx then re-adds items and shifts them back to where the old
            // scroll had put them.
            if (dataChanged) {
                int oldCurrentX = mCurrentX;
                initState();
                removeAllViewsInLayout();
                mNextX = oldCurrentX;
                dataChanged = false;
            }
        }
        // While the scroller is running, its current x becomes the target for this pass.
        if (mScroller.computeScrollOffset()) {
            int scrollx = mScroller.getCurrX();
            mNextX = scrollx;
        }

        // Clamping to 0..maxX also stops the scroller, so a fling ends at either edge.
        if (mNextX <= 0) {
            mNextX = 0;
            mScroller.forceFinished(true);
        }
        if (mNextX >= maxX) {
            mNextX = maxX;
            mScroller.forceFinished(true);
        }

        // Negative dx moves content left. For example, mCurrentX 300 and mNextX 500 give dx -200,
        // so the children shift 200 px left.
        int dx = mCurrentX - mNextX;

        // Order matters here. Views are removed and added against their current edges with dx not
        // yet applied, and positionChildren then shifts everything by dx at once.
        removeOffscreenViews(dx);
        fillList(dx);
        positionChildren(dx);

        mCurrentX = mNextX;

        // While the scroller is unfinished, a HorizontalListViewLayoutTask is posted. Once it
        // finishes with gestureType 4, the listener gets the final x and gestureType becomes 2.
        if (!mScroller.isFinished()) {
            post(new HorizontalListViewLayoutTask(this));
        } else {
            if (gestureType == 4) {
                if (currPosListener != null) {
                    currPosListener.onPos(getCurrX());
                }
                gestureType = 2;
            }
        }
    }

    /**
     * Reports to currPosListener only when gestureType is 5. A down reports -100; an up reports
     * the current x, then onUp with touchPosition, and gestureType returns to 2. Returning false
     * leaves the event unconsumed.
     */
    @Override
    public boolean onTouch(View arg0, MotionEvent ev) {

        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (gestureType == 5) {
                if (currPosListener != null) {
                    currPosListener.onPos(-100);
                }
            }
        }

        if (ev.getAction() == MotionEvent.ACTION_UP) {
            if (gestureType == 5) {
                if (currPosListener != null) {
                    int currX = getCurrX();
                    currPosListener.onPos(currX);
                    currPosListener.onUp(touchPosition, currX);
                }
                gestureType = 2;
                if (currPosListener != null) {
                    currPosListener.onPos(getCurrX());
                }
            }
        }
        return false;
    }

    /**
     * Animates from mNextX to x with the Scroller's default duration; going from 200 to 500 starts
     * a 300 px scroll.
     */
    public synchronized void scrollTo(int x) {
        synchronized (mLock) {
            mScroller.startScroll(mNextX, 0, x - mNextX, 0);
            requestLayout();
        }
    }

    public void setOnCurrPosListener(OnCurrPosListener currPosListener) {
        this.currPosListener = currPosListener;
    }

    @Override
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }

    @Override
    public void setOnItemSelectedListener(final AdapterView.OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public void setScroll(boolean scroll) {
        this.scrollEnabled = scroll;
    }

    public void setWndWidth(int width) {
        wndWidth = width;
    }

    /**
     * Prepends items while the left edge plus delta is still inside the view and items remain on
     * the left. Each added width moves displayOffset left so the existing children keep their
     * place.
     */
    private void addViewsLeft(int leftEdge, int delta) {
        while (leftEdge + delta > 0 && firstPosition >= 0) {
            View child = mAdapter.getView(firstPosition, recycledViews.poll(), this);

            addAndMeasureChild(child, 0);
            leftEdge -= child.getMeasuredWidth();
            firstPosition--;
            displayOffset -= child.getMeasuredWidth();
        }
    }

    /**
     * Appends items until the right edge plus delta reaches the width or the adapter runs out.
     * Adding the last item sets maxX to the content's right end minus the width: with mCurrentX
     * 400, that item's right edge at 1300 and a width of 1000, maxX is 700. Content narrower than
     * the view gives a negative value, which is clamped to 0.
     */
    private void addViewsRight(int rightEdge, int delta) {
        while (rightEdge + delta < getWidth() && lastPosition < mAdapter.getCount()) {
            View child = mAdapter.getView(lastPosition, recycledViews.poll(), this);
            addAndMeasureChild(child, -1);
            rightEdge += child.getMeasuredWidth();

            if (lastPosition == mAdapter.getCount() - 1) {
                maxX = mCurrentX + rightEdge - getWidth();
            }

            if (maxX < 0) {
                maxX = 0;
            }
            lastPosition++;
        }
    }

    /**
     * With no children both edges start at 0, so the first pass fills rightward from the left
     * edge. addViewsLeft adds nothing while firstPosition is -1.
     */
    private void fillList(final int delta) {
        View rightChild = getChildAt(getChildCount() - 1);
        int rightEdge = 0;
        if (rightChild != null) {
            rightEdge = rightChild.getRight();
        }
        addViewsRight(rightEdge, delta);

        View leftChild = getChildAt(0);
        int leftEdge = 0;
        if (leftChild != null) {
            leftEdge = leftChild.getLeft();
        }
        addViewsLeft(leftEdge, delta);
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    /**
     * Moves the data observer from the old adapter to the new one, then resets state and children.
     * The new adapter must be non-null because it is registered at once.
     */
    @Override
    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(adapterObserver);
        }
        mAdapter = adapter;
        mAdapter.registerDataSetObserver(adapterObserver);
        reset();
    }

    @Override
    public void setSelection(int position) {

    }

    /**
     * Children with no layout params get MATCH_PARENT both ways, and are measured with AT_MOST
     * this view's size. viewPos 0 prepends and -1 appends.
     */
    private void addAndMeasureChild(final View child, int viewPos) {
        ViewGroup.LayoutParams params = child.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        addViewInLayout(child, viewPos, params, true);
        child.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST));
    }

}
