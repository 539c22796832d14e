// Stand-in for XM's VR/fish-eye native GL view (com.xmgl.vrsoft, not served): keeps the type, mode and picture it is given; its native renderer never gets ready, so it draws nothing.
package com.xmgl.vrsoft;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.view.GestureDetector;

import com.vatics.dewarp.DewarpParams;
import com.vatics.dewarp.GL2JNIView;

public class VRSoftGLView extends GLSurfaceView {
    private int type;
    private boolean doubleTap;
    private Bitmap bitmap;
    private GL2JNIView.DewarpMode dewarpMode;
    private DewarpParams dewarpParams;
    private GestureDetector.SimpleOnGestureListener gestureListener;
    private Renderer rendererCallback;

    public VRSoftGLView(Context context) {
        super(context);
    }

    public boolean isReady() {
        return false;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setDoubleTap(boolean doubleTap) {
        this.doubleTap = doubleTap;
    }

    public void setNewBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setRendererCallback(Renderer callback) {
        rendererCallback = callback;
    }

    public void setDewarpMode(GL2JNIView.DewarpMode mode, DewarpParams params) {
        dewarpMode = mode;
        dewarpParams = params;
    }

    public void setmGestureListener(GestureDetector.SimpleOnGestureListener listener) {
        gestureListener = listener;
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }
}
