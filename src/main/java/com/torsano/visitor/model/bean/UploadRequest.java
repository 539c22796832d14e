/*
 * A request body that mixes three public fields, set by direct assignment, with one private field
 * reached through accessors; none of them are checked.
 */
package com.torsano.visitor.model.bean;

import java.io.Serializable;

/**
 * 七牛上传凭证请求
 */
public class UploadRequest implements Serializable {
    public String biz;
    public String businessSystem;
    public String clientId;
    private String xid;

    public String getXid() {
        return xid;
    }

    public void setXid(String xid) {
        this.xid = xid;
    }
}
