/*
 * Serializable pair of category id and name, both strings.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class ShopCategoryListResponse implements Serializable {
    /**
     * Kept as a String, unlike the int categoryId of ServiceInfo and TypeAdResponse, so matching
     * ids across them needs a conversion.
     */
    private String categoryId;
    private String categoryName;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
