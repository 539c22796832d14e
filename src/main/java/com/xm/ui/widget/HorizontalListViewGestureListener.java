/*
 * Gesture callbacks that turn touches on HorizontalListView into scrolling, item clicks and
 * position reports. Each callback stores a gestureType code on the list. Down, scroll and tap-up
 * push the current x to currPosListener, with the down position kept in touchPosition for the onUp
 * report. Scrolling moves mNextX, sets it as the scroller's final x and requests layout under
 * mLock. Taps and long presses find the child under the finger in screen coordinates and map it to
 * adapter position firstPosition + 1 + index.
 */
package com.xm.ui.widget;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class HorizontalListViewGestureListener extends GestureDetector.SimpleOnGestureListener {
    final HorizontalListView listView;

    HorizontalListViewGestureListener(HorizontalListView listView) {
        this.listView = listView;
    }

    /**
     * Uses raw screen coordinates on both sides, so the result does not depend on where the list
     * sits in its window.
     */
    private boolean isTouchInsideView(MotionEvent event, View view) {
        Rect rect = new Rect();
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        rect.set(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
        return rect.contains((int)event.getRawX(), (int)event.getRawY());
    }

    public boolean onDown(MotionEvent event) {
        this.listView.gestureType = 1;
        if(this.listView.currPosListener != null) {
            // touchPosition is only updated when currPosListener is set; onSingleTapUp reads it
            // under the same condition.
            this.listView.touchPosition = this.listView.getCurrX();
            this.listView.currPosListener.onDown(this.listView.touchPosition);
            this.listView.currPosListener.onPos(this.listView.touchPosition);
        }

        return this.listView.onDown(event);
    }

    public boolean onFling(MotionEvent event, MotionEvent event1, float velocityX, float velocityY) {
        // Returning false leaves flings unhandled, so no momentum scroll starts here.
        return false;
    }

    public void onLongPress(MotionEvent event) {
        int childCount = this.listView.getChildCount();
        for(int index = 0; index < childCount; ++index) {
            View child;
            if(this.isTouchInsideView(event, child = this.listView.getChildAt(index))) {
                if(this.listView.onItemLongClickListener != null) {
                    // Children map to adapter positions from firstPosition + 1; for example,
                    // firstPosition 9 and child index 2 give position 12.
                    this.listView.onItemLongClickListener.onItemLongClick(this.listView, child, this.listView.firstPosition + 1 + index, this.listView.mAdapter.getItemId(this.listView.firstPosition + 1 + index));
                }
                break;
            }
        }

    }

    public boolean onScroll(MotionEvent event, MotionEvent event1, float distanceX, float distanceY) {
        // With scrolling disabled, the event is still consumed but nothing moves.
        if(!this.listView.scrollEnabled) {
            return true;
        } else {
            synchronized(this.listView.mLock) {
                this.listView.gestureType = 5;
                // distanceX is the previous x minus the current x, so dragging left increases
                // mNextX; for example, 300 plus 12.7 gives 312 after truncation.
                this.listView.mNextX += (int)distanceX;
                this.listView.mScroller.setFinalX(this.listView.mNextX);
                if(this.listView.currPosListener != null) {
                    this.listView.currPosListener.onPos(this.listView.getCurrX());
                }

                this.listView.requestLayout();
                return true;
            }
        }
    }

    public boolean onSingleTapConfirmed(MotionEvent event) {
        this.listView.gestureType = 4;

        for(int index = 0; index < this.listView.getChildCount(); ++index) {
            View child;
            if(this.isTouchInsideView(event, child = this.listView.getChildAt(index))) {
                // Scrolls so the tapped point heads for the window's middle; a tap at x 500 with
                // wndWidth 800 and currX 1000 gives 500 - 400 + 1000 = 1100.
                this.listView.scrollTo((int)event.getX() - this.listView.wndWidth / 2 + this.listView.getCurrX());
                if(this.listView.onItemClickListener != null) {
                    this.listView.onItemClickListener.onItemClick(this.listView, child, this.listView.firstPosition + 1 + index, this.listView.mAdapter.getItemId(this.listView.firstPosition + 1 + index));
                }

                // The item-click and item-selected listeners receive the same child, position and
                // id.
                if(this.listView.onItemSelectedListener != null) {
                    this.listView.onItemSelectedListener.onItemSelected(this.listView, child, this.listView.firstPosition + 1 + index, this.listView.mAdapter.getItemId(this.listView.firstPosition + 1 + index));
                }
                break;
            }
        }

        return true;
    }

    /**
     * The detector calls this on the up of a tap, before onSingleTapConfirmed. It reports the
     * current x together with the start position saved in onDown.
     */
    public boolean onSingleTapUp(MotionEvent event) {
        this.listView.gestureType = 3;
        if(this.listView.currPosListener != null) {
            int currX = this.listView.getCurrX();
            this.listView.currPosListener.onPos(currX);
            this.listView.currPosListener.onUp(this.listView.touchPosition, currX);
        }

        System.out.println("zzz123");
        return super.onSingleTapUp(event);
    }
}
