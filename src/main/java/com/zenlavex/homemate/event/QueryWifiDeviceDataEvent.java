/*
 * Carries a user id, page counters, a last update time and table names with cmd, serial and
 * result. No value is checked, so pageIndex and totalPage come back exactly as given. userId is
 * this class's own field and is not passed to BaseEvent as uid.
 */
package com.zenlavex.homemate.event;

import java.util.List;

public class QueryWifiDeviceDataEvent extends BaseEvent {
    private String userId;
    private int totalPage;
    private int pageIndex;
    private long lastUpdateTime;
    private List<String> tableNames;

    public QueryWifiDeviceDataEvent(int cmd, long serial, int result, String userId, int totalPage, int pageIndex, long lastUpdateTime, List<String> tableNames) {
        super(cmd, serial, result);
        this.userId = userId;
        this.totalPage = totalPage;
        this.pageIndex = pageIndex;
        this.lastUpdateTime = lastUpdateTime;
        this.tableNames = tableNames;
    }

    public String getUserId() {
        return userId;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public List<String> getTableNames() {
        return tableNames;
    }
}
