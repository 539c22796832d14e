/*
 * Wraps a Data payload holding a list of ApprovalBean and an int total.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;
import java.util.List;

public class GetApprovalResponse implements Serializable {
    private GetApprovalResponse.Data data;

    public GetApprovalResponse.Data getData() {
        return data;
    }

    public void setData(GetApprovalResponse.Data data) {
        this.data = data;
    }

    public static class Data implements Serializable {
        private List<ApprovalBean> approvals;
        /**
         * Stored separately from approvals, so it need not equal approvals.size(). It defaults to
         * 0 when absent.
         */
        private int total;

        public List<ApprovalBean> getApprovals() {
            return approvals;
        }

        public void setApprovals(List<ApprovalBean> approvals) {
            this.approvals = approvals;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }

    /**
     * Declares no members, so an instance carries no data.
     */
    public static class DataBean implements Serializable {
    }
}
