package com.renbezo.core;

/**
 * 刷新回调接口
 */
public interface RefreshListener {

    /**
     * 触发刷新回调
     * @param refresher 刷新器实例
     */
    void onRefresh(Refresher refresher);
}
