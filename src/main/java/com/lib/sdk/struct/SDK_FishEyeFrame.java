package com.lib.sdk.struct;

import com.zaltaro.media.core.ViewType;

/**
 * A fish-eye frame description: how the picture is to be shown, and its circle in the image.
 */
public class SDK_FishEyeFrame {
    public ViewType type = ViewType.GENERAL_VIDEO;
    public int imageWidth;
    public int imageHeight;
    public int centerX;
    public int centerY;
    public int radius;
}
