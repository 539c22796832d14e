// Stand-in for XM FunSDK's GL video surface (com.video.opengl.GLSurfaceView20, not served; the native decoder draws into it): keeps scale and listeners, draws nothing.
package com.video.opengl;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.View;

public class GLSurfaceView20 extends GLSurfaceView {
    private float scale = 1f;
    private OnPlayViewTouchListener playViewTouchListener;
    private View.OnTouchListener gestureListener;

    public GLSurfaceView20(Context context) {
        super(context);
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setOnPlayViewTouchListener(OnPlayViewTouchListener listener) {
        playViewTouchListener = listener;
    }

    public void setGestureListener(View.OnTouchListener listener) {
        gestureListener = listener;
        setOnTouchListener(listener);
    }

    public void cleanUp() {
    }
}
