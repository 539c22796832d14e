/*
 * Receives onShow and onHide calls as something becomes visible or hidden.
 */
package com.renbezo.core;

public interface VisibilityListener {
    void onShow();

    void onHide();
}
