/*
 * Holds familyGroup, userId and automaticId Strings behind getters and setters, and no xid field.
 */
package com.torsano.oeshop.models.request;

import java.io.Serializable;

public class ControlSceneRequest implements Serializable {
    private String familyGroup;
    private String userId;
    /**
     * All three are unvalidated Strings, so any id format is stored exactly as given.
     */
    private String automaticId;

    public String getFamilyGroup() {
        return familyGroup;
    }

    public void setFamilyGroup(String familyGroup) {
        this.familyGroup = familyGroup;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAutomaticId() {
        return automaticId;
    }

    public void setAutomaticId(String automaticId) {
        this.automaticId = automaticId;
    }
}
