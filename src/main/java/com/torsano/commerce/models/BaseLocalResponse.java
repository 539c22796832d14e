/*
 * Holds one category name and the list of ChildItem entries under it; both fields have only
 * getters and stay null if never set.
 */
package com.torsano.commerce.models;

import java.io.Serializable;
import java.util.List;

/**
 * 生活页的分类, 带该分类下的 SPU 商品
 */
public class BaseLocalResponse implements Serializable {
    private String categoryName;
    private List<ChildItem> appSpuList;

    public String getCategoryName() {
        return categoryName;
    }

    public List<ChildItem> getAppSpuList() {
        return appSpuList;
    }
}
