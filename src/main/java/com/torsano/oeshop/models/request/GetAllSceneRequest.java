/*
 * Asks for all scenes by family group and user id, both strings that are passed on as given with
 * no checks or defaults.
 */
package com.torsano.oeshop.models.request;

import java.io.Serializable;

public class GetAllSceneRequest implements Serializable {
    private String familyGroup;
    private String userId;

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
}
