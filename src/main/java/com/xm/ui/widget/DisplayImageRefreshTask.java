/*
 * Main-thread runnable that asks DisplayImageView to show its image, posted by
 * DisplayImageRenderer.
 */
package com.xm.ui.widget;

class DisplayImageRefreshTask implements Runnable {
    final DisplayImageRenderer renderer;

    DisplayImageRefreshTask(DisplayImageRenderer renderer) {
        this.renderer = renderer;
    }

    public void run() {
        this.renderer.displayImageView.showImage();
    }
}
