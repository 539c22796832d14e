/*
 * Serializable description of one smart-home entry: name, description, image link, an int type, a
 * link and a product id. The class stores these as given and does not tie modelType to which of
 * linkUrl or productId is filled.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class SmartHomeModel implements Serializable {
    private String modelName;
    private String modelDesc;
    private String imageUrl;
    /**
     * An int with no range check here; it reads as 0 when unset.
     */
    private int modelType;
    private String linkUrl;
    private String productId;

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getModelDesc() {
        return modelDesc;
    }

    public void setModelDesc(String modelDesc) {
        this.modelDesc = modelDesc;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getModelType() {
        return modelType;
    }

    public void setModelType(int modelType) {
        this.modelType = modelType;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
