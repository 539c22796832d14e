/*
 * Controls the content side of a dragging layout. It finds the real scrolling child inside the
 * content view, moves the content and any pinned or delayed views by the drag offset, and scrolls
 * that child while an offset animator runs. attachAnimator should run first: it resolves
 * scrollableView and may wrap targetView in a FrameLayout, after which getView returns the wrapper
 * while rootView stays the original view. onTouch then picks the scrolling child under the finger,
 * and createUpdateListener seeds offset before this object is used as an animator listener.
 */
package com.renbezo.core;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingParent;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.ex.videosdk.R;
import com.ex.videosdk.refresh.util.DesignUtil;
import com.ex.videosdk.refresh.util.SmartUtil;

import java.util.LinkedList;

public class RefreshLayoutDelegate implements ValueAnimator.AnimatorUpdateListener, StateCallback, DragHost {

    public DefaultScrollChecker scrollState;
    public View targetView;
    public View scrollableView;
    public View rootView;
    /**
     * The last animated value seen by onAnimationUpdate, so each frame scrolls only by the change
     * since the previous one.
     */
    public int offset = 0;
    public boolean enableRefresh = true;
    public boolean enableLoadMore = true;
    public View fixedTopView;
    public View fixedBottomView;

    public RefreshLayoutDelegate( View view) {
        scrollState = new DefaultScrollChecker();
        this.scrollableView = view;
        this.rootView = view;
        this.targetView = view;
    }

    @Override
    public View getView() {
        return targetView;
    }

    public void resolveScrollView(View contentView, AnimationBuilder animator) {
        boolean preview = targetView.isInEditMode();

        View scrollableView = null;
        // Descend through nested-scrolling parents until a scrollable content view is found
        while (scrollableView == null || scrollableView instanceof NestedScrollingParent && !(scrollableView instanceof NestedScrollingChild)) {
            // Only the first pass may match contentView itself; later passes search strictly
            // inside the last found view. The loop ends when the search returns the same view,
            // meaning nothing deeper qualifies.
            contentView = findContentView(contentView, scrollableView == null);
            if (scrollableView == contentView) break;
            if (!preview) {
                DesignUtil.checkCoordinatorLayout(contentView, animator, this);
            }
            scrollableView = contentView;
        }
        // With a null contentView the search returns null, the loop breaks at once, and the field
        // keeps its old value.
        if (scrollableView != null) {
            this.scrollableView = scrollableView;
        }
    }

    @Override
    public View getTargetView() {
        return scrollableView;
    }

    @Override
    public boolean isAnimating() {
        return enableLoadMore && scrollState.isAtTop(targetView);
    }

    @Override
    public void onAnimationUpdate( ValueAnimator animation) {
        int nowOffset = (int) animation.getAnimatedValue();
        try {
            // Example: offset 100, new value 60 and scaleY 1 give -40, so the view scrolls back 40
            // pixels toward its top.
            int dOffset = (int) ((nowOffset - offset) * scrollableView.getScaleY());
            if (scrollableView instanceof AbsListView) {
                SmartUtil.scrollListBy(((AbsListView) scrollableView), dOffset);
            } else {
                scrollableView.scrollBy(0, dOffset);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        offset = nowOffset;
    }

    @Override
    public void onStateChanged(boolean enableRefresh, boolean enableLoadMore) {
        this.enableRefresh = enableRefresh;
        this.enableLoadMore = enableLoadMore;
    }

    public View findContentView( View contentView, boolean includeParent) {

        // Breadth-first search using the list as a queue: the nearest matching descendant wins,
        // and null children are skipped.
        LinkedList<View> views = new LinkedList<>();
        views.add(contentView);
        View findContentView = null;
        while (views.size() > 0 && findContentView == null) {
            View view = views.poll();
            if (view != null) {
                if ((includeParent || view != contentView) && SmartUtil.isContentView(view)) {
                    findContentView = view;
                } else if (view instanceof ViewGroup) {
                    ViewGroup viewGroup = ((ViewGroup) view);
                    for (int i = 0; i < viewGroup.getChildCount(); i++) {
                        views.add(viewGroup.getChildAt(i));
                    }
                }
            }
        }
        // Falls back to the start view when nothing in its tree qualifies, which is how
        // resolveScrollView detects the end of its descent.
        return findContentView == null ? contentView : findContentView;
    }

    public View findTouchedView( View parent,  PointF touchPoint,  View touched) {

        if (parent instanceof ViewGroup && touchPoint != null) {
            ViewGroup parentGroup = (ViewGroup) parent;
            final PointF point = new PointF();
            // Children are scanned from last to first, so the one drawn on top gets the touch, and
            // the first hit ends the scan.
            for (int i = parentGroup.getChildCount(); i > 0; i--) {
                View child = parentGroup.getChildAt(i - 1);
                if (SmartUtil.isTransformedTouchPointInView(parentGroup, child, touchPoint.x, touchPoint.y, point)) {
                    if (child instanceof ViewPager || child instanceof ViewPager2
                            || !SmartUtil.isContentView(child)) {
                        // The point is shifted by what SmartUtil wrote into point before the
                        // recursion and shifted back afterwards, so the caller's touchPoint is
                        // unchanged on return. Pagers and non-content views are searched deeper; a
                        // content view that is hit becomes the result.
                        touchPoint.offset(point.x, point.y);
                        touched = findTouchedView(child, touchPoint, touched);
                        touchPoint.offset(-point.x, -point.y);
                    } else {
                        touched = child;
                    }
                    break;
                }
            }
        }
        return touched;
    }

    @Override
    public void setOffset(int offset, int delayFixedTopId, int delayFixedBottomId) {
        boolean delayTopSetOffset = false;
        boolean delayBottomSetOffset = false;
        if(delayFixedTopId!= -1) {
            View delayFixedTopView = rootView.findViewById(delayFixedTopId);
            if (delayFixedTopView != null ) {
                // The top delayed view follows only positive offsets. When the offset drops to
                // zero or below it is reset, but only if it still carries a positive translation;
                // the bottom case mirrors this for negative offsets.
                if(offset>0){
                    delayFixedTopView.setTranslationY(offset);
                    delayTopSetOffset = true;
                }else{
                    final float Y = delayFixedTopView.getTranslationY();
                    if(Y>0){
                        delayFixedTopView.setTranslationY(0);
                    }
                }
            }
        }
        if(delayFixedBottomId!=-1) {
            View delayFixedBottomView = rootView.findViewById(delayFixedBottomId);
            if (delayFixedBottomView != null) {
                if (offset < 0) {
                    delayFixedBottomView.setTranslationY(offset);
                    delayBottomSetOffset = true;
                } else {
                    final float Y = delayFixedBottomView.getTranslationY();
                    if(Y<0){
                        delayFixedBottomView.setTranslationY(0);
                    }
                }
            }
        }

        if(delayTopSetOffset||delayBottomSetOffset){//有延时下拉的View，默认等于该值
            rootView.setTranslationY(0);
        }else{
            rootView.setTranslationY(offset);
        }

        // Pinned views move only toward their own side. Example: offset 120 with no delayed views
        // moves rootView and fixedTopView by 120 and leaves fixedBottomView at 0; offset -80 moves
        // rootView and fixedBottomView by -80.
        if (fixedTopView != null) {
            int transY = (offset <= 0 ? 0 : offset);
            fixedTopView.setTranslationY(Math.max(0, transY));
        }
        if (fixedBottomView != null) {
            int transY = (offset >= 0 ? 0 : offset);
            fixedBottomView.setTranslationY(Math.min(0, transY));
        }
    }

    @Override
    public boolean isOpened() {
        return enableRefresh && scrollState.isAtBottom(targetView);
    }

    @Override
    public void onTouch(MotionEvent nowTouching) {
        PointF point = new PointF(nowTouching.getX(), nowTouching.getY());
        // Subtracting targetView's left and top moves the point into targetView's own coordinates
        // for findTouchedView.
        point.offset(-targetView.getLeft(), -targetView.getTop());
        // The view is re-resolved only when a separate scrolling child was found; if the target
        // scrolls itself, nothing is searched and the checker gets no touch point.
        if (scrollableView != targetView) {
            scrollableView = findTouchedView(targetView, point, scrollableView);
        }
        if (scrollableView == targetView) {
            scrollState.touchPoint = null;
        } else {
            scrollState.touchPoint = point;
        }
    }

    @Override
    public void attachAnimator( AnimationBuilder animationBuilder,  View topView,  View bottomView ) {
        resolveScrollView(targetView, animationBuilder);
        if (topView != null || bottomView != null) {
            fixedTopView = topView;
            fixedBottomView = bottomView;
            // The wrapper takes targetView's index and layout params in the host layout, and
            // targetView fills it at index 0, so pinned views added later draw above it.
            ViewGroup addView = new FrameLayout(targetView.getContext());
            int index = animationBuilder.getAnimatorSet().getLayout().indexOfChild(targetView);
            ViewGroup.LayoutParams params = targetView.getLayoutParams();
            animationBuilder.getAnimatorSet().getLayout().removeView(targetView);
            addView.addView(targetView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            animationBuilder.getAnimatorSet().getLayout().addView(addView, index, params);
            targetView = addView;
            if (topView != null) {
                topView.setTag(R.id.srl_tag, "fixed-top");
                ViewGroup.LayoutParams layoutParams = topView.getLayoutParams();
                ViewGroup viewGroup = (ViewGroup) topView.getParent();
                int childIndex = viewGroup.indexOfChild(topView);
                viewGroup.removeView(topView);
                // A Space of the measured height holds the original spot in the parent so the
                // surrounding layout does not shift; the same params object, now at that height,
                // serves both the Space and the header.
                layoutParams.height = SmartUtil.measureViewHeight(topView);
                viewGroup.addView(new Space(targetView.getContext()), childIndex, layoutParams);
                addView.addView(topView, 1, layoutParams);
            }
            if (bottomView != null) {
                bottomView.setTag(R.id.srl_tag, "fixed-bottom");
                ViewGroup.LayoutParams layoutParams = bottomView.getLayoutParams();
                ViewGroup viewGroup = (ViewGroup) bottomView.getParent();
                int childIndex = viewGroup.indexOfChild(bottomView);
                viewGroup.removeView(bottomView);
                // The copy is taken before the height change, so the footer keeps its original
                // height in the wrapper while the Space gets the measured one; gravity BOTTOM pins
                // the footer to the wrapper's bottom.
                FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(layoutParams);
                layoutParams.height = SmartUtil.measureViewHeight(bottomView);
                viewGroup.addView(new Space(targetView.getContext()), childIndex, layoutParams);
                flp.gravity = Gravity.BOTTOM;
                addView.addView(bottomView, 1, flp);
            }

        }
    }

    @Override
    public void setCallback(ScrollChecker callback) {
        // A DefaultScrollChecker replaces the current checker entirely, and its own draggable flag
        // and touch point then apply; any other checker is set as the current one's callback.
        if (callback instanceof DefaultScrollChecker) {
            this.scrollState = (DefaultScrollChecker) callback;
        } else {
            this.scrollState.callback = callback;
        }
    }

    @Override
    public void setDraggable(boolean draggable) {
        this.scrollState.draggable = draggable;
    }

    @Override
    public ValueAnimator.AnimatorUpdateListener createUpdateListener( int velocity) {
        // Negative velocity needs room to scroll down and positive velocity needs room to scroll
        // up; otherwise null is returned and no listener is attached. Seeding offset with velocity
        // makes the first delta relative to it: velocity -50 and a first value of -40 scroll by 10
        // at scale 1.
        if (scrollableView != null && velocity != 0 && ((velocity < 0 && scrollableView.canScrollVertically(1)) || (velocity > 0 && scrollableView.canScrollVertically(-1)))){
            offset = velocity;
            return this;
        }
        return null;
    }
}
