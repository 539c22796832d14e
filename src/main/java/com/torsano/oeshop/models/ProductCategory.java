/*
 * Pairs a category name with an integer category id; the id is a primitive, so an unset category
 * reads as 0 rather than null.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class ProductCategory implements Serializable {
    private String categoryName;
    private int categoryId;

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }
}
