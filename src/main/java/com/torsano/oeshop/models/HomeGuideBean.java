/*
 * Serializable guide entry in which every field is a String. This includes createTime, which
 * unlike the long times elsewhere is held as text.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class HomeGuideBean implements Serializable {
    private String title;
    private String summary;
    private String createTime;
    private String content;
    private String createUsername;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateUsername() {
        return createUsername;
    }

    public void setCreateUsername(String createUsername) {
        this.createUsername = createUsername;
    }
}
