// Stand-in for the XM media core's view spec (not served): how a stream is to be shown, from its type or from a fish-eye frame's data.
package com.zaltaro.media.core;

import android.view.SurfaceView;

import com.lib.sdk.struct.SDK_FishEyeFrame;
import com.vatics.dewarp.GL2JNIView;
import com.video.opengl.GLSurfaceView20;
import com.xmgl.vrsoft.VRSoftGLView;

public class ViewSpec {
    public int imageWidth;
    public int imageHeight;
    public int centerX;
    public int centerY;
    public int radius;
    private final ViewType type;

    public ViewSpec(ViewType type) {
        this.type = type;
    }

    public ViewSpec(SDK_FishEyeFrame frame) {
        this.type = frame.type;
        this.imageWidth = frame.imageWidth;
        this.imageHeight = frame.imageHeight;
        this.centerX = frame.centerX;
        this.centerY = frame.centerY;
        this.radius = frame.radius;
    }

    public ViewType getType() {
        return type;
    }

    public boolean hasDewarpParams() {
        return radius > 0;
    }

    /** Whether view is the kind of view this spec is shown in. */
    public boolean matchesView(SurfaceView view) {
        switch (type) {
            case GENERAL_VIDEO:
                return view instanceof GLSurfaceView20;
            case GENERAL_180VR:
            case GENERAL_360VR:
            case GENERAL_DISTORTION:
                return view instanceof VRSoftGLView;
            default:
                return view instanceof GL2JNIView;
        }
    }
}
