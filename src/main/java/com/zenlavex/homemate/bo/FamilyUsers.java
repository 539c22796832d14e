/*
 * Links a user to a family with a row id, the family id, the user id, a nickname and a user type
 * code, plus BaseBo's shared columns. Nothing here prevents two rows for the same user and family.
 */
package com.zenlavex.homemate.bo;

/**
 * 家庭成员
 */
public class FamilyUsers extends BaseBo {

    private static final long serialVersionUID = 1L;

    private String familyUserId;
    private String familyId;
    private String userId;
    private String nickname;
    /**
     * A plain int with no range check, so a fresh row reads as type 0.
     */
    private int userType;

    public String getFamilyUserId() {
        return familyUserId;
    }

    public void setFamilyUserId(String familyUserId) {
        this.familyUserId = familyUserId;
    }

    public String getFamilyId() {
        return familyId;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
