/*
 * Overlay callbacks: onShown runs after the overlay is added and onDismiss after it is removed.
 */
package com.torsano.visitor.ui.view.guideview;

/**
 * 引导层显示与消失的回调
 */
public interface GuideListener {
    void onShown();

    void onDismiss();
}
