/*
 * Serializable list entry for one headline: headlineId, title, source, auditTime, and a list of
 * image strings. headlineImages may be null or empty, so code reading the first image must check
 * both.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;
import java.util.List;

public class HeadLineListBean implements Serializable {
    private List<String> headlineImages;
    private String sourceName;
    private long auditTime;
    private String mainTitle;
    /**
     * An int id; it is 0 when absent, which cannot be told apart from a real 0.
     */
    private int headlineId;

    public List<String> getHeadlineImages() {
        return headlineImages;
    }

    public void setHeadlineImages(List<String> headlineImages) {
        this.headlineImages = headlineImages;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public long getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(long auditTime) {
        this.auditTime = auditTime;
    }

    public String getMainTitle() {
        return mainTitle;
    }

    public void setMainTitle(String mainTitle) {
        this.mainTitle = mainTitle;
    }

    public int getHeadlineId() {
        return headlineId;
    }

    public void setHeadlineId(int headlineId) {
        this.headlineId = headlineId;
    }
}
