// Stand-in for the XM fish-eye renderer's view spec (not served): the dewarp data of a fish-eye picture.
package com.zaltaro.fisheye.model;

import com.lib.sdk.struct.SDK_FishEyeFrame;

public class ViewSpec {
    public int width;
    public int height;
    public int centerX;
    public int centerY;
    public int radius;
    private final ViewType viewType;

    public ViewSpec(SDK_FishEyeFrame frame) {
        width = frame.imageWidth;
        height = frame.imageHeight;
        centerX = frame.centerX;
        centerY = frame.centerY;
        radius = frame.radius;
        viewType = frame.type == com.zaltaro.media.core.ViewType.GENERAL_180VR ? ViewType.GENERAL_180VR : ViewType.GENERAL_360VR;
    }

    public ViewType getViewType() {
        return viewType;
    }

    public boolean isValid() {
        return width > 0 && height > 0 && radius > 0;
    }
}
