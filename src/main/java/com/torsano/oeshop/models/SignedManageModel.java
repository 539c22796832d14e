/*
 * Serializable summary of sign-up management: four counts and a list of JoinUserInfoBean
 * applicants. The counts are stored separately from the list, and nothing here recomputes them
 * from it, so they can differ from the list size. All fields are public and can be read or written
 * without the accessors.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;
import java.util.List;

public class SignedManageModel implements Serializable {
    public int auditCount;
    public int passCount;
    public int unPassCount;
    public int cancelCount;
    /**
     * This field shares its name with the empty nested class JoinUserInfo but holds
     * JoinUserInfoBean items. Inside expressions, Java resolves the bare name to this field.
     */
    public List<SignedManageModel.JoinUserInfoBean> JoinUserInfo;

    public int getAuditCount() {
        return auditCount;
    }

    public void setAuditCount(int auditCount) {
        this.auditCount = auditCount;
    }

    public int getPassCount() {
        return passCount;
    }

    public void setPassCount(int passCount) {
        this.passCount = passCount;
    }

    public int getUnPassCount() {
        return unPassCount;
    }

    public void setUnPassCount(int unPassCount) {
        this.unPassCount = unPassCount;
    }

    public int getCancelCount() {
        return cancelCount;
    }

    public void setCancelCount(int cancelCount) {
        this.cancelCount = cancelCount;
    }

    public List<SignedManageModel.JoinUserInfoBean> getJoinUserInfo() {
        return JoinUserInfo;
    }

    public void setJoinUserInfo(List<SignedManageModel.JoinUserInfoBean> JoinUserInfo) {
        this.JoinUserInfo = JoinUserInfo;
    }

    public static class JoinUserInfoBean implements Serializable {
        public int applyid;
        public String name;
        public String telephone;
        public String remark;
        public String reason;
        public long createTime;

        public int getApplyid() {
            return applyid;
        }

        public void setApplyid(int applyid) {
            this.applyid = applyid;
        }
    }

    public static class JoinUserInfo implements Serializable {
    }
}
