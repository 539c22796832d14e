package com.torsano.oeshop.models;

import java.io.Serializable;
import java.util.List;

public class SignedManageModel implements Serializable {
    public int auditCount;
    public int passCount;
    public String unPassCount;
    public String cancelCount;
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

    public String getUnPassCount() {
        return unPassCount;
    }

    public void setUnPassCount(String unPassCount) {
        this.unPassCount = unPassCount;
    }

    public String getCancelCount() {
        return cancelCount;
    }

    public void setCancelCount(String cancelCount) {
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
