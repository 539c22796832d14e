/*
 * Mutable Serializable bean holding a family group, a user id, an array of automatic ids and an
 * int automaticState.
 */
package com.torsano.oeshop.models.request;

import java.io.Serializable;

public class UpdateAutomaticStateRequest implements Serializable {
    private String familyGroup;
    private String userId;
    private String[] automaticIds;
    private int automaticState;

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

    public String[] getAutomaticIds() {
        return automaticIds;
    }

    /**
     * Stores the caller's array itself, not a copy, so later edits to that array show in this bean
     * and in what getAutomaticIds returns.
     */
    public void setAutomaticIds(String[] automaticIds) {
        this.automaticIds = automaticIds;
    }

    public int getAutomaticState() {
        return automaticState;
    }

    public void setAutomaticState(int automaticState) {
        this.automaticState = automaticState;
    }
}
