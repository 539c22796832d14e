/*
 * Records that a warning of a given type was raised for a security id and a user, keyed by
 * secWarningId. It has plain accessors on top of BaseBo and no checks on any value.
 */
package com.zenlavex.homemate.bo;

/**
 * 记录从某个设备是否发生了报警
 */
public class SecurityWarning extends BaseBo {

    private static final long serialVersionUID = 2039029807686030385L;

    private String secWarningId;// 主键id
    private String securityId;// 设备id
    private int warningType;// 报警类型
    private String userId;//用户ID

    public String getSecWarningId() {
        return secWarningId;
    }

    public String getSecurityId() {
        return securityId;
    }

    public String getUserId() {
        return userId;
    }

    public int getWarningType() {
        return warningType;
    }

    public void setSecWarningId(String secWarningId) {
        this.secWarningId = secWarningId;
    }

    public void setSecurityId(String securityId) {
        this.securityId = securityId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWarningType(int warningType) {
        this.warningType = warningType;
    }

    /**
     * userId is not part of this text.
     */
    @Override
    public String toString() {
        return "SecurityWarning{" +
                "secWarningId='" + secWarningId + '\'' +
                ", securityId='" + securityId + '\'' +
                ", warningType=" + warningType +
                '}';
    }
}
