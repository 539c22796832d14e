/*
 * Holds a float scale, an int spacing and an ordering flag, set either through the constructors or
 * through the setters.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class DynamicItem implements Serializable {
    private int space;
    private boolean canOrder;
    private float sizeScale;

    public DynamicItem() {
    }

    /**
     * Widens the int scale to float and delegates, so new DynamicItem(2, 10, true) yields
     * sizeScale 2.0f, space 10 and canOrder true.
     */
    public DynamicItem(int sizeScale, int space, boolean canOrder) {
        this((float) sizeScale, space, canOrder);
    }

    /**
     * Parameters come as scale, space, flag, which differs from the order the fields are declared
     * in.
     */
    public DynamicItem(float sizeScale, int space, boolean canOrder) {
        this.sizeScale = sizeScale;
        this.space = space;
        this.canOrder = canOrder;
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
