/*
 * A refresh layout that also exposes its current slide state.
 */
package com.renbezo.core

/**
 * 头部、尾部看到的刷新布局
 */
interface SlidePanel : Refresher {
    val state: SlideState
}
