/*
 * An ImageButton that slides into place once, on its window's first focus, from the side given by
 * a direction code read from the AnimationsView styleable or set by setDirection.
 * startEntranceAnimation builds one AnimatorSet around a single translation animator, moves the
 * view into a new LinearLayout in its old slot, and starts the set. After that, window visibility
 * changes replay the same set with no delay, and detaching from the window cancels it.
 */
package com.xm.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import demo.xm.com.libxmfunsdk.R;

public class AnimationsImageButton extends ImageButton implements Animator.AnimatorListener {
    /**
     * Side the view enters from. BOTTOM (3) is also the default and starts the view one view
     * height below its place.
     */
    public static final int DIRECTION_BOTTOM_INTO = 3;
    public static final int DIRECTION_LEFT_INTO = 0;
    public static final int DIRECTION_RIGHT_INTO = 2;
    public static final int DIRECTION_TOP_INTO = 1;
    /**
     * Set once the entrance has started. After that, later focus gains do nothing, and window
     * visibility changes replay the slide instead.
     */
    private boolean animationStarted;
    private ObjectAnimator mAnimator;
    private AnimatorSet mAnimatorSet;
    private int mDirection = 3;

    public AnimationsImageButton(Context context) {
        super(context);
        init(null, 0);
    }

    public AnimationsImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public AnimationsImageButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void loadAttributes(AttributeSet attrs, int defStyle) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.AnimationsView, defStyle, 0);
        this.mDirection = a.getInteger(R.styleable.AnimationsView_direction, 3);
        a.recycle();
    }

    private void startEntranceAnimation() {
        // Built only once, so every replay reuses the offset captured here. Example: a 48 px tall
        // view with direction 3 animates translationY from 48 to 0.
        if (this.mAnimatorSet == null) {
            this.mAnimatorSet = new AnimatorSet();
            this.mAnimatorSet.setInterpolator(new DecelerateInterpolator());
            if (this.mDirection == 3) {
                this.mAnimator = ObjectAnimator.ofFloat(this, "translationY", new float[]{(float) getHeight(), 0.0f});
            } else if (this.mDirection == 2) {
                this.mAnimator = ObjectAnimator.ofFloat(this, "translationX", new float[]{(float) getWidth(), 0.0f});
            } else if (this.mDirection == 1) {
                this.mAnimator = ObjectAnimator.ofFloat(this, "translationY", new float[]{(float) (getHeight() * -1), 0.0f});
            } else if (this.mDirection == 0) {
                this.mAnimator = ObjectAnimator.ofFloat(this, "translationX", new float[]{(float) (getWidth() * -1), 0.0f});
            }
            this.mAnimator.addListener(this);
            this.mAnimatorSet.play(this.mAnimator);
        }
        // Wraps this view in a new LinearLayout at the same index with the same layout params. The
        // index is read before removeView, which shifts later siblings down.
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            int indexInParent = indexInParent(parent);
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            parent.removeView(this);
            LinearLayout mLinearLayout = new LinearLayout(getContext());
            mLinearLayout.addView(this);
            parent.addView(mLinearLayout, indexInParent, layoutParams);
        }
        // The set starts only after the re-parenting because removeView detaches this view, and
        // its onDetachedFromWindow cancels the set. The first run waits 100 ms, then slides for
        // 800 ms.
        this.mAnimatorSet.setDuration(800);
        this.mAnimatorSet.setStartDelay(100);
        this.mAnimatorSet.start();
        this.animationStarted = true;
    }

    private int indexInParent(ViewGroup parent) {
        // Compares children by identity. If this view is absent, it returns the child count, which
        // makes the later addView append at the end.
        int i = 0;
        while (i < parent.getChildCount()) {
            if (parent.getChildAt(i) == this) {
                return i;
            }
            i++;
        }
        return i;
    }

    private void init(AttributeSet attrs, int defStyle) {
        loadAttributes(attrs, defStyle);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (hasWindowFocus && !this.animationStarted) {
            startEntranceAnimation();
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Replays the slide each time the window becomes VISIBLE again, with no start delay.
        if (this.animationStarted && visibility == VISIBLE) {
            startAnimation();
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // Made VISIBLE only here, so the view can stay hidden until the slide begins.
        setVisibility(VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    /**
     * Has effect only before the first entrance, since the animator and its offset are built once.
     */
    public void setDirection(int direction) {
        this.mDirection = direction;
    }

    public void startAnimation() {
        // Does nothing until the entrance has built the set. It zeroes the delay, so replays start
        // at once.
        if (this.mAnimatorSet != null) {
            this.mAnimatorSet.setStartDelay(0);
            this.mAnimatorSet.start();
        }
    }

    public void stopAnimation() {
        if (this.mAnimatorSet != null) {
            this.mAnimatorSet.cancel();
        }
    }
}
