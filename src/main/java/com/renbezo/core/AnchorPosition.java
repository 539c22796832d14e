/*
 * Eight anchor spots for placing a view: four corners, the vertical middle of each side, and the
 * horizontal middle of top and bottom.
 */
package com.renbezo.core;

public enum AnchorPosition {

    /**
     * 左上角
     **/
    LEFT_TOP,
    /**
     * 左下脚
     **/
    LEFT_BOTTOM,
    LEFT_CENTER_VERTICAL,
    /**
     * 右上角
     **/
    RIGHT_TOP,
    /**
     * 右下角
     **/
    RIGHT_BOTTOM,
    RIGHT_CENTER_VERTICAL,
    /**
     * 上中
     **/
    CENTER_HORIZONTAL_TOP,
    /**
     * 下中
     **/
    CENTER_HORIZONTAL_BOTTOM,
}
