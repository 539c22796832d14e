/*
 * Fluent builder for view animations: most setters return the builder for chaining. createAnimator
 * makes a ValueAnimator of a given duration, and getAnimatorSet hands back the assembled result as
 * a Refresher.
 */
package com.renbezo.core;

import android.animation.Animator;
import android.animation.ValueAnimator;

public interface AnimationBuilder {

    AnimationBuilder setRepeat(int count, boolean reversed);

    ValueAnimator createAnimator(int duration);

    AnimationBuilder addAnimator(Animator animator, boolean together);

    AnimationBuilder addAnimatorTogether(Animator animator, boolean add);

    AnimationBuilder setCallback(Animator.AnimatorListener callback);

    AnimationBuilder addChild(RefreshComponent component);

    AnimationBuilder addChildAt(RefreshComponent component, int index);

    Refresher getAnimatorSet();

    AnimationBuilder combine();
}
