package com.torsano.oeshop.models;

import java.io.Serializable;

public class DynamicItem implements Serializable {
    private String space;
    private String canOrder;
    private String sizeScale;

    public DynamicItem() {
    }

    public DynamicItem(int arg0, int arg1, boolean arg2) {
    }

    public DynamicItem(float arg0, int arg1, boolean arg2) {
    }

    public String getSpace() {
        return space;
    }

    public void setSpace(String space) {
        this.space = space;
    }

    public String isCanOrder() {
        return canOrder;
    }

    public void setCanOrder(String canOrder) {
        this.canOrder = canOrder;
    }

    public String getSizeScale() {
        return sizeScale;
    }

    public void setSizeScale(String sizeScale) {
        this.sizeScale = sizeScale;
    }
}
