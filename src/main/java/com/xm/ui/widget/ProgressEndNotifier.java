/*
 * When the progress animation ends, tells every listener registered on the circular progress view
 * the end progress fixed at construction. Animator also calls onAnimationEnd after a cancel, so
 * listeners get endProgress even if the animation stopped early.
 */
package com.xm.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.xm.ui.widget.listener.CircularProgressViewListener;

import java.util.Iterator;

class ProgressEndNotifier extends AnimatorListenerAdapter {
    final CircularProgressView circularProgressView;
    final float endProgress;

    ProgressEndNotifier(CircularProgressView circularProgressView, float endProgress) {
        this.circularProgressView = circularProgressView;
        this.endProgress = endProgress;
    }

    public void onAnimationEnd(Animator animator) {
        // The loop body is empty; each listener's onProgressUpdateEnd runs in the update clause
        // right after next(), in iteration order.
        for(Iterator iterator = this.circularProgressView.listeners.iterator(); iterator.hasNext(); ((CircularProgressViewListener)iterator.next()).onProgressUpdateEnd(this.endProgress)) {
            ;
        }

    }
}
