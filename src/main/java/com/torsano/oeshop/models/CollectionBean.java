/*
 * Serializable record of one collected object: its id and name, an int status and a collect id,
 * each reachable through plain accessors.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class CollectionBean implements Serializable {
    private String objectId;
    /**
     * Status is a bare int with no values defined in this class. If it is never set it reads as 0,
     * Java's int default.
     */
    private int status;
    private String collectId;
    private String objectName;

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCollectId() {
        return collectId;
    }

    public void setCollectId(String collectId) {
        this.collectId = collectId;
    }

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }
}
