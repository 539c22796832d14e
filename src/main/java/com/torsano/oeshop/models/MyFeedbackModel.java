package com.torsano.oeshop.models;

import java.io.Serializable;

public class MyFeedbackModel implements Serializable {
    public Integer isView;
    public String reqId;

    public Integer getIsView() {
        return isView;
    }

    public void setIsView(Integer isView) {
        this.isView = isView;
    }

    public String getReqId() {
        return reqId;
    }

    public void setReqId(String reqId) {
        this.reqId = reqId;
    }
}
