// Stand-in for XM FunSDK's GL video surface (native decoder) (not served).
package com.video.opengl;

public class GLSurfaceView20 {
}
