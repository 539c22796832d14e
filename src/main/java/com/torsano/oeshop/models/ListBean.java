package com.torsano.oeshop.models;

import java.io.Serializable;
import java.util.List;

/**
 * 分页列表: 当前页的数据与总数
 */
public class ListBean<T> implements Serializable {
    private List<T> resultList;
    private int totalCount;

    public List<T> getResultList() {
        return resultList;
    }

    public void setResultList(List<T> resultList) {
        this.resultList = resultList;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
