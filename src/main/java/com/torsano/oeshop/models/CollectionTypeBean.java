/*
 * Serializable record for one collection category: a display name, a type key and a count.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class CollectionTypeBean implements Serializable {
    private String objectTypeName;
    /**
     * The count is stored as a String, so callers who need a number must parse it and must handle
     * null or non-numeric text.
     */
    private String collectCount;
    private String objectType;

    public String getObjectTypeName() {
        return objectTypeName;
    }

    public void setObjectTypeName(String objectTypeName) {
        this.objectTypeName = objectTypeName;
    }

    public String getCollectCount() {
        return collectCount;
    }

    public void setCollectCount(String collectCount) {
        this.collectCount = collectCount;
    }

    public String getObjectType() {
        return objectType;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }
}
