package com.xm.ui.widget;

import android.animation.ValueAnimator;

class MoreSelectSwitchUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final MoreSelectSwitch switchView;

    MoreSelectSwitchUpdateListener(MoreSelectSwitch switchView) {
        this.switchView = switchView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Update Thumb's X Position for Animation
        switchView.thumbX = ((float) animation.getAnimatedValue());
        // Alpha follows thumb position across the whole track, 0 at the first segment and 255 at
        // the last. E.g. segmentWidth 100, switchCount 3, thumbX 100 gives 127.
        switchView.gradientAlpha=(int)((switchView.thumbX/(switchView.segmentWidth*(switchView.switchCount-1)))*255f);
        System.out.println("animationAlpha:" + switchView.gradientAlpha);
        // Ask UI Thread to redraw the switch (Call onDraw)
        switchView.postInvalidate();
    }
}
