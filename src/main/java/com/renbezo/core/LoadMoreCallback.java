package com.renbezo.core;

/**
 * Adds a no-more-data flag to RefreshComponent; true marks the end of paging.
 */
public interface LoadMoreCallback extends RefreshComponent {
    /**
     * 标记没有更多数据
     * @param no 是否不能再拉
     */
    public boolean setNoMoreData(boolean no);
}
