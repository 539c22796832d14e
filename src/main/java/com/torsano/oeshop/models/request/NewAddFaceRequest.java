/*
 * Serializable request pairing a unit id and a user id with a base64 string, all passed through
 * unchanged.
 */
package com.torsano.oeshop.models.request;

import java.io.Serializable;

public class NewAddFaceRequest implements Serializable {
    private String unitId;
    private String userId;
    /**
     * Stored as given, with no encoding or decoding here. A large payload makes this string, and
     * any serialized copy of the object, equally large.
     */
    private String base64;

    public NewAddFaceRequest() {
    }

    public NewAddFaceRequest(String unitId, String userId, String base64) {
        this.unitId = unitId;
        this.userId = userId;
        this.base64 = base64;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getBase64() {
        return base64;
    }

    public void setBase64(String base64) {
        this.base64 = base64;
    }
}
