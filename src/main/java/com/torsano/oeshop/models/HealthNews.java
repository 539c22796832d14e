/*
 * Serializable news item with a String newsId, title, summary and content, and a createTime long.
 * resourceIds is a single String, so any list stored in it must be split by the caller.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class HealthNews implements Serializable {
    private String newsId;
    private String title;
    /**
     * A long that defaults to 0 when never set.
     */
    private long createTime;
    private String resourceIds;
    private String content;
    private String summary;

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getResourceIds() {
        return resourceIds;
    }

    public void setResourceIds(String resourceIds) {
        this.resourceIds = resourceIds;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
