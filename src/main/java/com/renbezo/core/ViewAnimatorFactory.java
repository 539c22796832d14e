/*
 * Builds an Animator for a given view, such as a fade-in.
 */
package com.renbezo.core;

import android.animation.Animator;
import android.view.View;

public interface ViewAnimatorFactory {
    Animator createAnimator(View view);
}
