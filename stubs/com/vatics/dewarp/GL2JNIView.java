// Stand-in for the Vatics fish-eye dewarp native GL library (not served): a GL view that keeps the dewarp mode it is given and draws nothing.
package com.vatics.dewarp;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class GL2JNIView extends GLSurfaceView {
    public enum DewarpMode {
        NO_DEWARP, GENERAL_180VR, GENERAL_360VR, FISHEYE_360VR
    }

    private DewarpMode dewarpMode = DewarpMode.NO_DEWARP;
    private DewarpParams dewarpParams;

    public GL2JNIView(Context context) {
        super(context);
    }

    public void setDewarpMode(DewarpMode mode, DewarpParams params) {
        dewarpMode = mode;
        dewarpParams = params;
    }
}
