/*
 * Stages a pull-to-refresh or load-more layout moves through, idle to finished.
 */
package com.renbezo.core

/**
 * 刷新布局的状态
 */
enum class SlideState {
    None,
    PullDownToRefresh,
    PullUpToLoad,
    ReleaseToRefresh,
    ReleaseToLoad,
    Refreshing,
    Loading,
    RefreshFinish,
    LoadFinish,
}
