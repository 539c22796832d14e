package com.renbezo.core;

/** @noinspection unused*/
public enum PanelState {
    // 开启
    Open,
    // 关闭
    Close,
    // 正在开启
    Opening,
    // 正在关闭
    Closing
}
