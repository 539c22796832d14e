/*
 * Serializable group of CommonProblemChildrenModel entries under one type name. The list and the
 * name are public and also reachable through accessors.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;
import java.util.List;

public class CommonProblemModel implements Serializable {
    public List<CommonProblemChildrenModel> list;
    public String requestTypeName;

    public List<CommonProblemChildrenModel> getList() {
        return list;
    }

    public void setList(List<CommonProblemChildrenModel> list) {
        this.list = list;
    }

    public String getRequestTypeName() {
        return requestTypeName;
    }

    public void setRequestTypeName(String requestTypeName) {
        this.requestTypeName = requestTypeName;
    }

    /**
     * Declares no members, so it carries no data.
     */
    public static class MessageBean implements Serializable {
    }
}
