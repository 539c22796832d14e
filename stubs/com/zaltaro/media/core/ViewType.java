// Stand-in for the XM media core's view types (not served).
package com.zaltaro.media.core;

public enum ViewType {
    UNSTEED, GENERAL_VIDEO, GENERAL_180VR, GENERAL_360VR, FISHEYE_180VR, FISHEYE_360VR, GENERAL_DISTORTION
}
