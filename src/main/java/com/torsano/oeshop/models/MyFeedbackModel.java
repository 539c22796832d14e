/*
 * Every field is public. Only isView and reqId have accessors; the rest are read and written
 * directly.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

/**
 * 我的反馈: 一条反馈建议和物业的回复. status 0 待回复, 1 已回复; satisfied 0 未评价, 1 满意, 2 不满意.
 */
public class MyFeedbackModel implements Serializable {
    /**
     * isView is a boxed Integer and may be null, unlike the int and long fields below.
     */
    public Integer isView;
    public String reqId;
    public String suggestionTypeName;
    public String content;
    public long createTime;
    public int status;
    public String answer;
    public long answerTime;
    public int satisfied;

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
