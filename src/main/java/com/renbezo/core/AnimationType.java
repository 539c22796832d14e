/*
 * Lists thirteen popup entry animations in three groups: fade plus scale from a named anchor, fade
 * plus slide from a side, and slide only.
 */
package com.renbezo.core;

/**
 * 弹窗的弹出动画类型
 */
public enum AnimationType {
    // 透明度 + 缩放, 缩放中心在名字所指的位置
    ScaleAlphaFromCenter,
    ScaleAlphaFromLeftTop,
    ScaleAlphaFromRightTop,
    ScaleAlphaFromLeftBottom,
    ScaleAlphaFromRightBottom,

    // 透明度 + 平移, 从名字所指的方向进入
    TranslateAlphaFromLeft,
    TranslateAlphaFromRight,
    TranslateAlphaFromTop,
    TranslateAlphaFromBottom,

    // 平移, 从名字所指的方向进入
    TranslateFromLeft,
    TranslateFromRight,
    TranslateFromTop,
    TranslateFromBottom
}
