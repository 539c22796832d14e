/*
 * Serializable record with public fields. Only requestName has accessors, so id, requestContent
 * and praiseCount are read and written directly.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

/**
 * 常见问题: 问题的名称, 解答 (可带 html) 和觉得有帮助的人数.
 */
public class CommonProblemChildrenModel implements Serializable {
    public String id;
    public String requestName;
    public String requestContent;
    /**
     * An int, so an unset count reads as 0.
     */
    public int praiseCount;

    public String getRequestName() {
        return requestName;
    }

    public void setRequestName(String requestName) {
        this.requestName = requestName;
    }
}
