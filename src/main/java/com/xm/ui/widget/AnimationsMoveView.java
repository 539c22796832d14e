/*
 * An ImageView that, after a delay, flies from the centre of its parent to its laid-out place
 * while fading in. The AnimatorSet is built on the first layout pass, when the parent's size and
 * the view's own position are known. startAnimation and onLayout share startRequested, so a start
 * asked for before that layout runs as soon as the set exists.
 */
package com.xm.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

public class AnimationsMoveView extends ImageView {
    private AnimatorSet mAnimatorSet;
    private boolean startRequested;

    class MoveAnimatorListener extends AnimatorListenerAdapter {
        MoveAnimatorListener() {
        }

        @Override
        public void onAnimationStart(Animator animation) {
            AnimationsMoveView.this.setVisibility(VISIBLE);
        }
    }

    public AnimationsMoveView(Context context) {
        super(context);
    }

    public AnimationsMoveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimationsMoveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void startMoveAnimation() {
        if (this.mAnimatorSet == null) {
            this.mAnimatorSet = new AnimatorSet();
            float parentWidth = (float) ((ViewGroup) getParent()).getWidth();
            float parentHeight = (float) ((ViewGroup) getParent()).getHeight();
            float startX = (parentWidth / 2.0f) - getX();
            // These offsets put the view's top-left corner at the parent's centre. Example: a
            // parent 1080 wide and a view at x 100 give startX 440, so x begins at 540.
            float startY = (parentHeight / 2.0f) - getY();
            ObjectAnimator xPart = ObjectAnimator.ofFloat(this, "translationX", new float[]{startX, 0.0f});
            ObjectAnimator yPart = ObjectAnimator.ofFloat(this, "translationY", new float[]{startY, 0.0f});
            ObjectAnimator fadeIn = ObjectAnimator.ofFloat(this, "alpha", new float[]{0.0f, 1.0f});
            // Only the x part turns the view VISIBLE; all three parts share the same start, so
            // one listener is enough.
            xPart.addListener(new MoveAnimatorListener());
            this.mAnimatorSet.playTogether(new Animator[]{fadeIn, xPart, yPart});
            // Every start waits 1000 ms, then all three parts run for 1500 ms.
            this.mAnimatorSet.setStartDelay(1000);
            this.mAnimatorSet.setDuration(1500);
        }
        // Runs on every layout, but starts the set only when startAnimation was called before the
        // set existed.
        if (this.startRequested) {
            this.startRequested = false;
            this.mAnimatorSet.start();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        startMoveAnimation();
    }

    public void resetAnimation() {
        // INVISIBLE, so the view keeps its space but stays hidden until the next start.
        setVisibility(INVISIBLE);
    }

    public void startAnimation() {
        // Records the request in case the set is not built yet, so the next onLayout can start it.
        this.startRequested = true;
        if (this.mAnimatorSet != null) {
            this.startRequested = false;
            this.mAnimatorSet.start();
        }
    }
}
