/*
 * Fades a view in from fully transparent to opaque, and back out, over the configured duration,
 * drawing through a hardware layer during each fade.
 */
package com.renbezo.core;

import android.view.View;

public class FadeAnimHelper extends BaseAnimHelper {

    public FadeAnimHelper(View view, int duration) {
        super(view, duration);
    }

    @Override
    public void prepareShow() {
        view.setAlpha(0f);
    }

    @Override
    public void show() {
        view.animate()
                .alpha(1f)
                .setDuration(duration)
                .withLayer()
                .start();
    }

    @Override
    public void hide() {
        // A hide that is already in progress makes this call do nothing, so the fade-out is not
        // restarted.
        if(isAnimating) {
            return;
        }
        attachViewAnimatorListener(
                view.animate()
                        .alpha(0f)
                        .setDuration(duration)
                        .withLayer()
        ).start();
    }
}
