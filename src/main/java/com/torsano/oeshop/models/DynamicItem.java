package com.torsano.oeshop.models;

import java.io.Serializable;

public class DynamicItem implements Serializable {
    private int space;
    private boolean canOrder;
    private float sizeScale;

    public DynamicItem() {
    }

    public DynamicItem(int arg0, int arg1, boolean arg2) {
    }

    public DynamicItem(float arg0, int arg1, boolean arg2) {
    }

    public int getSpace() {
        return space;
    }

    public void setSpace(int space) {
        this.space = space;
    }

    public boolean isCanOrder() {
        return canOrder;
    }

    public void setCanOrder(boolean canOrder) {
        this.canOrder = canOrder;
    }

    public float getSizeScale() {
        return sizeScale;
    }

    public void setSizeScale(float sizeScale) {
        this.sizeScale = sizeScale;
    }
}
