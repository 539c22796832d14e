package com.torsano.oeshop.models;

import java.io.Serializable;

public class MyFeedbackModel implements Serializable {
    public int isView;
    public String reqId;

    public int getIsView() {
        return isView;
    }

    public void setIsView(int isView) {
        this.isView = isView;
    }

    public String getReqId() {
        return reqId;
    }

    public void setReqId(String reqId) {
        this.reqId = reqId;
    }
}
