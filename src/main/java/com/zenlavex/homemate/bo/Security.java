/*
 * Security entry belonging to a family: an id, a name, arm and occurrence flags, and two type
 * codes, on top of BaseBo's fields. The name field is read and written through getSecurityName and
 * setSecurityName. isArm and isOccurred are ints rather than booleans, so callers compare them
 * against numeric codes.
 */
package com.zenlavex.homemate.bo;

/**
 * 安防实体
 */

public class Security extends BaseBo {

    private static final long serialVersionUID = -4360396041103975552L;

    private String securityId;// 安防Id
    private String name;// 安防名称

    /**
     * Stored as an int with no range check; it starts at zero, like isOccurred.
     */
    private int  isArm;
    private int isOccurred;

    private int type;

    private int secType;

    private String familyId;

    public String getFamilyId() {
        return familyId;
    }

    public int getIsArm() {
        return isArm;
    }

    public int getSecType() {
        return secType;
    }

    public String getSecurityId() {
        return securityId;
    }

    public String getSecurityName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public void setIsArm(int isArm) {
        this.isArm = isArm;
    }

    public void setIsOccurred(int isOccurred) {
        this.isOccurred = isOccurred;
    }

    public int getIsOccurred() {
        return isOccurred;
    }

    public void setSecType(int secType) {
        this.secType = secType;
    }

    public void setSecurityId(String securityId) {
        this.securityId = securityId;
    }

    public void setSecurityName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Prints the name under the key securityName, matching the accessor names rather than the
     * field.
     */
    @Override
    public String toString() {
        return "SecurityRequest{" +
                "securityId='" + securityId + '\'' +
                ", securityName='" + name + '\'' +
                ",familyId=" + familyId+
                ", isArm=" + isArm +
                ",isOccurred=" + isOccurred +
                ", type=" + type +
                ", secType=" + secType +
                '}';
    }
}
