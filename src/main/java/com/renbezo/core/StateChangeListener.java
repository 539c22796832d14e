/*
 * Notified when a SlidePanel moves from one SlideState to another.
 */
package com.renbezo.core;

/** @noinspection unused*/
public interface StateChangeListener {
    void onStateChanged(SlidePanel panel, SlideState from, SlideState to);
}
