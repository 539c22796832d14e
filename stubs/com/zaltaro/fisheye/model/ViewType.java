// Stand-in for the XM fish-eye renderer's view types (not served).
package com.zaltaro.fisheye.model;

public enum ViewType {
    GENERAL_180VR, GENERAL_360VR
}
