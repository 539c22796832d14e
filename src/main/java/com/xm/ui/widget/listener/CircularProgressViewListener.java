/*
 * Callback reporting the progress value when an update finishes.
 */
package com.xm.ui.widget.listener;

public interface CircularProgressViewListener {
    void onProgressUpdateEnd(float currentProgress);
}
