/*
 * Holds a category's name and int id as public fields with getters and setters. categoryId
 * defaults to 0.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class CategoryListItem implements Serializable {
    public String categoryName;
    public int categoryId;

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
