// Stand-in for XM's VR/fish-eye native GL view (not served).
package com.xmgl.vrsoft;

public class VRSoftGLView {
}
