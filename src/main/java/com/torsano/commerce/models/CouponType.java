/*
 * A coupon category that can serve as a filter entry. getName gives the category name, and
 * getSubName gives the count as text, so 12 becomes "12". Values are set only in the constructor;
 * there are no setters.
 */
package com.torsano.commerce.models;

import com.torsano.commerce.dialog.FilterDialog;

/**
 * 优惠券分类, 用作筛选项
 */
public class CouponType implements FilterDialog.FilterItem {
    private String categoryId;
    private String categoryName;
    private int categoryCount;

    public CouponType(String categoryId, String categoryName, int categoryCount) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.categoryCount = categoryCount;
    }

    @Override
    public String getName() {
        return categoryName;
    }

    @Override
    public String getSubName() {
        return String.valueOf(categoryCount);
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getCategoryCount() {
        return categoryCount;
    }
}
