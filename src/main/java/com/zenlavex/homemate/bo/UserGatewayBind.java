/*
 * Holds one binding between a user and a family, with its own id and an integer user type, all set
 * and read through accessors.
 */
package com.zenlavex.homemate.bo;

/**
 * 用户和网关的绑定关系
 */
public class UserGatewayBind extends BaseBo {

    private static final long serialVersionUID = 1L;

    private String bindId;
    private String userId;
    private String familyId;
    /**
     * userType is an unchecked int that reads as 0 until set. Nothing here stops two bindings for
     * the same user and family.
     */
    private int userType;

    public String getBindId() {
        return bindId;
    }

    public void setBindId(String bindId) {
        this.bindId = bindId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getFamilyId() {
        return familyId;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
