/*
 * Holds a third-party account linked to a user: its own id, the user id, the third-party id, an
 * integer register type and the third-party user name.
 */
package com.zenlavex.homemate.bo;

/**
 * 第三方账号
 */
public class ThirdAccount extends BaseBo {

    private static final long serialVersionUID = 1L;

    private String thirdAccountId;
    private String userId;
    private String thirdId;
    /**
     * registerType is an unchecked int, defaulting to 0. Nothing here stops two rows with the same
     * thirdId and registerType.
     */
    private int registerType;
    private String thirdUserName;

    public String getThirdAccountId() {
        return thirdAccountId;
    }

    public void setThirdAccountId(String thirdAccountId) {
        this.thirdAccountId = thirdAccountId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getThirdId() {
        return thirdId;
    }

    public void setThirdId(String thirdId) {
        this.thirdId = thirdId;
    }

    public int getRegisterType() {
        return registerType;
    }

    public void setRegisterType(int registerType) {
        this.registerType = registerType;
    }

    public String getThirdUserName() {
        return thirdUserName;
    }

    public void setThirdUserName(String thirdUserName) {
        this.thirdUserName = thirdUserName;
    }
}
