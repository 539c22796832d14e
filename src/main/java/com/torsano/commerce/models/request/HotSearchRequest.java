/*
 * Holds a hot-search page query with search type, paging, unit area and module type, all as
 * strings; unitAreaId and moduleType are the fourth and fifth constructor arguments.
 */
package com.torsano.commerce.models.request;

public class HotSearchRequest {
    /**
     * searchType 搜索类型
     * pageNumber 页码
     * pageSize 页尺寸
     */
    String searchType;
    String pageNumber;
    String pageSize;
    String unitAreaId;
    String moduleType;

    public HotSearchRequest(String searchType, String pageNumber, String pageSize, String unitAreaId,String moduleType) {
        this.searchType = searchType;
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
        this.unitAreaId = unitAreaId;
        this.moduleType = moduleType;
    }
}
