package com.lib.sdk.struct;

/**
 * A video's width and height.
 */
public class ATTR_WITH_HEITH {
    public int st_0_width;
    public int st_1_height;
}
