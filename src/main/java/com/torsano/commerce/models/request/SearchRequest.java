/*
 * Collects the query fields for a product search through setters only; no getters exist, so the
 * class never reads the values back.
 */
package com.torsano.commerce.models.request;


/**
 * 搜索商品请求
 */
public class SearchRequest implements java.io.Serializable {
    private String keyWord;
    private String xid;
    private String unitAreaId;
    private String moduleType;
    /**
     * Paging values are strings here, whereas ProductListRequest keeps them as ints, so callers
     * must convert page numbers before setting them.
     */
    private String pageNumber;
    private String pageSize;
    private String sort;
    private String order;

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public void setXid(String xid) {
        this.xid = xid;
    }

    public void setUnitAreaId(String unitAreaId) {
        this.unitAreaId = unitAreaId;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public void setPageNumber(String pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setOrder(String order) {
        this.order = order;
    }
}
