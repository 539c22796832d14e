/*
 * GL renderer for DisplayImageView that draws nothing itself. Its only work is to post a refresh
 * to the main thread whenever the surface size changes, since renderer callbacks run on the GL
 * thread.
 */
package com.xm.ui.widget;

import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

class DisplayImageRenderer implements GLSurfaceView.Renderer {
    final DisplayImageView displayImageView;

    DisplayImageRenderer(DisplayImageView displayImageView) {
        this.displayImageView = displayImageView;
    }

    public void onDrawFrame(GL10 gl) {
    }

    public void onSurfaceChanged(GL10 gl, int width, int height) {
        (new Handler(Looper.getMainLooper())).post(new DisplayImageRefreshTask(this));
    }

    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    }
}
