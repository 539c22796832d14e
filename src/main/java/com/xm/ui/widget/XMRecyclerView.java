/*
 * Extends RecyclerView to report the first child in its child list, along with that child's
 * position, to one optional listener. The report is sent after every layout pass and on every move
 * event of a touch, so the listener is often called again with the same child.
 */
package com.xm.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class XMRecyclerView extends RecyclerView {

    public XMRecyclerView(Context context) {
        super(context);
    }

    public XMRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XMRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private OnItemScrollChangeListener scrollChangeListener;
    private View currentItem;

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // getChildAt(0) is null when no child is attached.
        currentItem = getChildAt(0);
        if (scrollChangeListener != null) {
            scrollChangeListener.onChange(currentItem, getChildPosition(currentItem));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_MOVE) {
            // This runs before super.onTouchEvent applies the move, so the reported child reflects
            // the layout from before this event's scroll.
            currentItem = getChildAt(0);
            if (scrollChangeListener != null) {
                scrollChangeListener.onChange(currentItem, getChildPosition(currentItem));
            }
        }
        return super.onTouchEvent(e);
    }

    public void setOnItemScrollChangeListener(OnItemScrollChangeListener listener) {
        scrollChangeListener = listener;
    }

    public interface OnItemScrollChangeListener {
        void onChange(View view, int position);
    }
}
