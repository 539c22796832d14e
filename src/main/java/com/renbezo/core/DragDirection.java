/*
 * The four directions in which a view can be dragged.
 */
package com.renbezo.core;

/**
 * 拖拽方向
 * 向下，向上，向左，向右移动
 */
public enum DragDirection {
    DragToUp,
    DragToBottom,
    DragToLeft,
    DragToRight,
}
