/*
 * Swipe-to-delete list in which the row's delete view is found by the R.id.delete id, and the
 * first child of that view's parent slides rather than the row's own first child. A touch down
 * closes any open row and then carries on to set up the newly touched row in the same gesture.
 * Move shifts the content's leftMargin and up settles it open or closed, with the row, the views
 * and contentParams shared between these handlers.
 */
package com.torsano.oeshop.component.parklock.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.torsano.oeshop.R;

public class SlideUserListView extends ListView {

    private boolean menuOpen;
    private ViewGroup currentItemView;
    /**
     * Package-visible field holding the first child of the delete view's parent, whose leftMargin
     * is moved.
     */
    View contentView;
    View deleteView;
    ViewGroup itemParentView;
    private int downX;
    private int downY;
    private int deleteWidth;
    private int screenWidth;
    private LinearLayout.LayoutParams contentParams;


    public SlideUserListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideUserListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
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
        if (menuOpen) {
            // At this point contentView still points at the previously touched row, so that row is
            // reset before the new one is picked.
            closeMenu();
        }
        downX = (int) ev.getX();
        downY = (int) ev.getY();
        int itemPosition = pointToPosition(downX, downY);
        // Adapter position minus first visible position gives the child index; a point with no row
        // yields no child, and setup ends.
        currentItemView = (ViewGroup) getChildAt(itemPosition - getFirstVisiblePosition());
        if (currentItemView == null) {
            return;
        }
        deleteView = currentItemView.findViewById(R.id.delete);
        if (deleteView == null) {
            return;
        }
        // The delete view can sit below the row root, so its parent is the container whose first
        // child is the sliding content.
        itemParentView = (ViewGroup) deleteView.getParent();
        contentView = itemParentView.getChildAt(0);
        if (currentItemView == null || deleteView == null || itemParentView == null) {
            return;
        }
        // The delete view's declared width, in pixels, limits how far the content can slide.
        deleteWidth = deleteView.getLayoutParams().width;
        contentParams = (LinearLayout.LayoutParams) contentView.getLayoutParams();
        // Content width is pinned to the screen width on each touch down.
        contentParams.width = screenWidth;
        contentView.setLayoutParams(contentParams);
    }

    private boolean handleActionMove(MotionEvent ev) {
        int moveX = (int) ev.getX();
        int moveY = (int) ev.getY();
        if (Math.abs(moveX - downX) > Math.abs(moveY - downY)) {
            if (moveX < downX) {
                int offsetX = moveX - downX;
                offsetX = offsetX / 2;
                if (-offsetX >= deleteWidth) {
                    offsetX = -deleteWidth;
                }
                // With no row set up, a horizontal move returns false instead of sliding anything.
                if ((currentItemView == null || deleteView == null || itemParentView == null)) {
                    return false;
                }
                contentParams.leftMargin = offsetX;
                contentView.setLayoutParams(contentParams);
            }
            return true;
        }
        return super.onTouchEvent(ev);
    }

    private void handleActionUp() {
        if ((currentItemView == null || deleteView == null || itemParentView == null)) {
            return;
        }
        // Half the delete width is the threshold: with deleteWidth 100, a margin of -50 opens to
        // -100, while -49 closes to 0.
        if (-contentParams.leftMargin >= deleteWidth / 2) {
            contentParams.leftMargin = -deleteWidth;
            menuOpen = true;
        } else {
            closeMenu();
        }
        contentView.setLayoutParams(contentParams);
    }

    public void closeMenu() {
        if (contentParams != null) {
            contentParams.leftMargin = 0;
            contentView.setLayoutParams(contentParams);
            menuOpen = false;
        }
    }
}
