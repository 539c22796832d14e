/*
 * Swipe-to-reveal list. Dragging a row left slides its first child aside to uncover its second
 * child, and releasing decides whether the row stays open or snaps back. A touch down records the
 * start point and the row under it, move events shift the first child's leftMargin, and up settles
 * that margin; the chosen row, its layout params and the open flag are shared across these calls.
 * While a row is open, the next touch down only closes it.
 */
package com.torsano.oeshop.component.parklock.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;

public class SlideListView extends ListView {

    /**
     * Becomes true when a release leaves a row fully open; onTouchEvent and isMenuClosed read it,
     * and closeMenu clears it.
     */
    private boolean menuOpen;
    private ViewGroup currentItemView;
    private int downX;
    private int downY;
    private int deleteWidth;
    private int screenWidth;
    /**
     * Layout params of the touched row's first child, reused by move, up and closeMenu; they stay
     * null until a down event finds a row with two children.
     */
    private LinearLayout.LayoutParams contentParams;


    public SlideListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // Full display width in pixels, assigned to the row content's width on every touch down.
        screenWidth = dm.widthPixels;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (menuOpen) {
                    closeMenu();
                    // Returning false on a down event means the list receives no further events of
                    // this gesture, so the tap that closes a row neither selects nor slides
                    // anything.
                    return false;
                }
                handleActionDown(ev);
                break;
            case MotionEvent.ACTION_UP:
                handleActionUp();
                break;
            case MotionEvent.ACTION_MOVE:
                return handleActionMove(ev);
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void handleActionDown(MotionEvent ev) {
        downX = (int) ev.getX();
        downY = (int) ev.getY();
        int itemPosition = pointToPosition(downX, downY);
        // pointToPosition gives an adapter position, and subtracting the first visible position
        // turns it into a child index. A point with no row gives an index with no child, so
        // currentItemView becomes null and no setup happens.
        currentItemView = (ViewGroup) getChildAt(itemPosition - getFirstVisiblePosition());
        if (currentItemView != null) {
            if (currentItemView.getChildAt(1) == null || currentItemView.getChildAt(0) == null) return;
            // The delete child's width from its layout params is the farthest the row may slide.
            deleteWidth = currentItemView.getChildAt(1).getLayoutParams().width;
            contentParams = (LinearLayout.LayoutParams) currentItemView.getChildAt(0).getLayoutParams();
            contentParams.width = screenWidth;
            currentItemView.getChildAt(0).setLayoutParams(contentParams);
        }
    }

    private boolean handleActionMove(MotionEvent ev) {
        int moveX = (int) ev.getX();
        int moveY = (int) ev.getY();
        // Only moves that are more horizontal than vertical are handled here; the rest fall
        // through to normal ListView scrolling.
        if (Math.abs(moveX - downX) > Math.abs(moveY - downY)) {
            if (moveX < downX) {
                // Travel is halved, capped at deleteWidth, then used as the margin. For
                // example, 300 px left with deleteWidth 120 gives -150, capped to -120, and a
                // margin of -120.
                int offsetX = moveX - downX;
                offsetX = offsetX / 2;
                if (-offsetX >= deleteWidth) {
                    offsetX = -deleteWidth;
                }
                // With no row under the initial touch, a horizontal drag returns false and nothing
                // slides.
                if (currentItemView == null) return false;
                if (currentItemView.getChildAt(1) == null || currentItemView.getChildAt(0) == null) return false;
                contentParams.leftMargin = offsetX;
                currentItemView.getChildAt(0).setLayoutParams(contentParams);
            }
            // Horizontal moves are consumed even to the right, where the margin is left unchanged.
            return true;
        }
        return super.onTouchEvent(ev);
    }

    private void handleActionUp() {
        if (currentItemView == null || currentItemView.getChildAt(1) == null || currentItemView.getChildAt(0) == null)
            return;
        // The row opens fully once half the delete width is revealed. With deleteWidth 120, a
        // margin of -60 snaps to -120, while -59 closes to 0.
        if (-contentParams.leftMargin >= deleteWidth / 2) {
            contentParams.leftMargin = -deleteWidth;
            menuOpen = true;
        } else {
            closeMenu();
        }
        currentItemView.getChildAt(0).setLayoutParams(contentParams);
    }

    public void closeMenu() {
        if (contentParams != null) {
            contentParams.leftMargin = 0;
            currentItemView.getChildAt(0).setLayoutParams(contentParams);
            menuOpen = false;
        }
    }

    public boolean isMenuClosed() {
        return !menuOpen;
    }
}
