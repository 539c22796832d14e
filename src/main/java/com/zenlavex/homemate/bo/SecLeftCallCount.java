/*
 * Holds how many alarm calls a user has left, under its own record id, on top of BaseBo's fields.
 * It has plain accessors only. leftCount is stored exactly as given, with no lower or upper bound,
 * so decrementing it is left to callers.
 */
package com.zenlavex.homemate.bo;

/**
 * 记录用户剩余报警次数
 */
public class SecLeftCallCount extends BaseBo {

    private static final long serialVersionUID = -585808178647172595L;

    private String secLeftCallCountId;// 主键id
    private String userId;// 用户id
    /**
     * Starts at zero on a new object.
     */
    private int leftCount;//剩余次数

    public int getLeftCount() {
        return leftCount;
    }

    public String getSecLeftCallCountId() {
        return secLeftCallCountId;
    }

    public String getUserId() {
        return userId;
    }

    public void setLeftCount(int leftCount) {
        this.leftCount = leftCount;
    }

    public void setSecLeftCallCountId(String secLeftCallCountId) {
        this.secLeftCallCountId = secLeftCallCountId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "SecurityWarning{" +
                "secLeftCallCountId='" + secLeftCallCountId + '\'' +
                ", userId='" + userId + '\'' +
                ", leftCount=" + leftCount +
                '}';
    }
}
