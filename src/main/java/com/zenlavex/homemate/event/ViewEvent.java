/*
 * The one-argument form sets only viewType. The four-argument form also writes uid, tableName and
 * result directly into the inherited fields.
 */
package com.zenlavex.homemate.event;

/**
 * 通知界面刷新(数据加载完成)
 */
public class ViewEvent extends BaseEvent {
    private int viewType;
    private String tableName;

    /**
     * uid and result stay as BaseEvent's no-arg constructor leaves them, and tableName stays null.
     */
    public ViewEvent(int viewType) {
        this.viewType = viewType;
    }

    public ViewEvent(String uid, int viewType, String tableName, int result) {
        this.uid = uid;
        this.viewType = viewType;
        this.tableName = tableName;
        this.result = result;
    }

    public int getViewType() {
        return viewType;
    }

    public String getTableName() {
        return tableName;
    }
}
