/*
 * Holds the result of one page of table data, along with the table's latest update time and the
 * paging information.
 */
package com.zenlavex.homemate.core.load;

import com.zenlavex.homemate.model.base.BaseResult;

import java.util.List;

/**
 * 读表一页的结果
 */
public class ReadDataResult extends BaseResult {
    /**
     * all、add、modify或delete
     */
    public String dataType;
    public String tableName;
    public long latestTableUpdateTime;
    public int tPage;
    public int pageIndex;
    /**
     * The list is raw, and its element type depends on tableName, as produced by
     * PayloadParser.parseTableData.
     */
    public List datas;

    @Override
    public String toString() {
        // datas is left out so that logging a large page stays short.
        return "ReadDataResult{dataType='" + dataType + "', tableName='" + tableName + "', latestTableUpdateTime="
                + latestTableUpdateTime + ", tPage=" + tPage + ", pageIndex=" + pageIndex + ", " + super.toString() + '}';
    }
}
