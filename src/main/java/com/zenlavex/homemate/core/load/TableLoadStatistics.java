/*
 * Holds an immutable record of how many pages and rows one table needs to read for a given uid.
 */
package com.zenlavex.homemate.core.load;

/**
 * 一张表需要读取的页数和条数
 */
public class TableLoadStatistics {
    public final String uid;
    public final String tableName;
    public final int pageNum;
    public final int num;

    public TableLoadStatistics(String uid, String tableName, int pageNum, int num) {
        this.uid = uid;
        this.tableName = tableName;
        this.pageNum = pageNum;
        this.num = num;
    }

    @Override
    public String toString() {
        return "TableLoadStatistics{uid='" + uid + "', tableName='" + tableName + "', pageNum=" + pageNum + ", num=" + num
                + '}';
    }
}
