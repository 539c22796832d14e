/*
 * Serializable settings for one navigation entry: an isOpen flag, a navigationId, an isDefaultPart
 * flag, and image strings for before and after a click.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class NavigationConfig implements Serializable {
    /**
     * isOpen and isDefaultPart are ints rather than booleans, so their values pass through as
     * numbers and start at 0.
     */
    private int isOpen;
    private int navigationId;
    private int isDefaultPart;
    /**
     * The two images are independent strings; neither falls back to the other.
     */
    private String clickBeforeImg;
    private String clickAfterImg;

    public int getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public int getNavigationId() {
        return navigationId;
    }

    public void setNavigationId(int navigationId) {
        this.navigationId = navigationId;
    }

    public int getIsDefaultPart() {
        return isDefaultPart;
    }

    public void setIsDefaultPart(int isDefaultPart) {
        this.isDefaultPart = isDefaultPart;
    }

    public String getClickBeforeImg() {
        return clickBeforeImg;
    }

    public void setClickBeforeImg(String clickBeforeImg) {
        this.clickBeforeImg = clickBeforeImg;
    }

    public String getClickAfterImg() {
        return clickAfterImg;
    }

    public void setClickAfterImg(String clickAfterImg) {
        this.clickAfterImg = clickAfterImg;
    }
}
