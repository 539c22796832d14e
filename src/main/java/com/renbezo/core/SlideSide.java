package com.renbezo.core;

/**
 * 滑动方向
 * 向左
 * 向右
 * 向上
 * 向下
 */
public enum SlideSide {
    Left,
    Right,
    Top,
    Bottom
}
