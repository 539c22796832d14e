/*
 * Immutable counts for one table. Each of the add, modify, delete and all categories has a row
 * count and a page count, fixed in the constructor and read through public final fields.
 */
package com.zenlavex.homemate.bo.statistics;

/**
 * 一张表的增、改、删和全部数据的条数及页数
 */
public class TableCount {
    public final int addNum;
    public final int addPageNum;
    public final int modifyNum;
    public final int modifyPageNum;
    public final int deleteNum;
    public final int deletePageNum;
    public final int allNum;
    public final int allPageNum;

    /**
     * Arguments come in pairs, a count and then its page count, in the order add, modify, delete,
     * all. They are stored as given, with no check that the page counts fit the counts or that
     * allNum relates to the others.
     */
    public TableCount(int addNum, int addPageNum, int modifyNum, int modifyPageNum, int deleteNum, int deletePageNum,
                      int allNum, int allPageNum) {
        this.addNum = addNum;
        this.addPageNum = addPageNum;
        this.modifyNum = modifyNum;
        this.modifyPageNum = modifyPageNum;
        this.deleteNum = deleteNum;
        this.deletePageNum = deletePageNum;
        this.allNum = allNum;
        this.allPageNum = allPageNum;
    }
}
