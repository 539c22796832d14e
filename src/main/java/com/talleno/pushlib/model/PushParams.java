/*
 * Serializable payload carried in PushMessage.param and in PushResponse's push list: five strings
 * (id, action, tagsStr, readTime, executeTime), each with a plain getter and setter.
 */
package com.talleno.pushlib.model;

import java.io.Serializable;

public class PushParams implements Serializable {
    private String id;
    private String action;
    private String tagsStr;
    /**
     * Both time values are kept as raw strings; nothing here parses or checks their format.
     */
    private String readTime;
    private String executeTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getTagsStr() {
        return tagsStr;
    }

    public void setTagsStr(String tagsStr) {
        this.tagsStr = tagsStr;
    }

    public String getReadTime() {
        return readTime;
    }

    public void setReadTime(String readTime) {
        this.readTime = readTime;
    }

    public String getExecuteTime() {
        return executeTime;
    }

    public void setExecuteTime(String executeTime) {
        this.executeTime = executeTime;
    }
}
