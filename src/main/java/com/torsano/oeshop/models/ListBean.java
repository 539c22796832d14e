/*
 * Generic over the item type T, so one class serves every paged result.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;
import java.util.List;

/**
 * 分页列表: 当前页的数据与总数
 */
public class ListBean<T> implements Serializable {
    private List<T> list;
    private int total;

    /**
     * The resultList accessors read and write the field list, and the totalCount accessors the
     * field total.
     */
    public List<T> getResultList() {
        return list;
    }

    public void setResultList(List<T> resultList) {
        this.list = resultList;
    }

    public int getTotalCount() {
        return total;
    }

    public void setTotalCount(int totalCount) {
        this.total = totalCount;
    }
}
