/*
 * A tab with an id and a name that also serves as a filter entry; getName returns the same
 * basicName that getBasicName does.
 */
package com.torsano.commerce.models;

import com.torsano.commerce.dialog.FilterDialog;

/**
 * 生活家的分类标签, 也用作筛选项
 */
public class HomeTab implements FilterDialog.FilterItem {
    private String basicId;
    private String basicName;

    @Override
    public String getName() {
        return basicName;
    }

    /**
     * Returns null rather than a count, unlike CouponType.
     */
    @Override
    public String getSubName() {
        return null;
    }

    public String getBasicId() {
        return basicId;
    }

    /**
     * The setters let tabs be built in code, unlike the read-only response models.
     */
    public void setBasicId(String basicId) {
        this.basicId = basicId;
    }

    public String getBasicName() {
        return basicName;
    }

    public void setBasicName(String basicName) {
        this.basicName = basicName;
    }
}
