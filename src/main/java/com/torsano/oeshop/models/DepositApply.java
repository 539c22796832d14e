/*
 * Holds one application record as a mutable bean: setters store values unchanged and getters
 * return them, with no validation or conversion.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class DepositApply implements Serializable {
    /**
     * Kept as a String, so callers must parse it before comparing amounts; no format is enforced.
     */
    private String drawcashAmount;
    /**
     * Boxed Long, so it is null until set; unboxing that null, as in long t = getCreateTime(),
     * throws NullPointerException.
     */
    private Long createTime;
    /**
     * Follows the same nullable Long rule as createTime, so an unset audit time reads as null, not
     * 0.
     */
    private Long auditTime;
    /**
     * Primitive int, so an unset status reads as 0 and cannot be told apart from an explicit 0.
     */
    private int status;
    private String transferTime;
    private String remark;
    private String alipayAccount;
    private String alipayRealName;

    public String getDrawcashAmount() {
        return drawcashAmount;
    }

    public void setDrawcashAmount(String drawcashAmount) {
        this.drawcashAmount = drawcashAmount;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Long getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(Long auditTime) {
        this.auditTime = auditTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTransferTime() {
        return transferTime;
    }

    public void setTransferTime(String transferTime) {
        this.transferTime = transferTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAlipayAccount() {
        return alipayAccount;
    }

    public void setAlipayAccount(String alipayAccount) {
        this.alipayAccount = alipayAccount;
    }

    public String getAlipayRealName() {
        return alipayRealName;
    }

    public void setAlipayRealName(String alipayRealName) {
        this.alipayRealName = alipayRealName;
    }
}
