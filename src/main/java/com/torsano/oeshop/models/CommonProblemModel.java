package com.torsano.oeshop.models;

import java.io.Serializable;
import java.util.List;

public class CommonProblemModel implements Serializable {
    public List<MessageBean> list;
    public String requestTypeName;

    public List<MessageBean> getList() {
        return list;
    }

    public void setList(List<MessageBean> list) {
        this.list = list;
    }

    public String getRequestTypeName() {
        return requestTypeName;
    }

    public void setRequestTypeName(String requestTypeName) {
        this.requestTypeName = requestTypeName;
    }

    public static class MessageBean implements Serializable {
    }
}
