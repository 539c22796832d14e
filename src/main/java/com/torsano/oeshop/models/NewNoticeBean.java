package com.torsano.oeshop.models;

import java.io.Serializable;

public class NewNoticeBean implements Serializable {
    private String title;
    private String NTypeStr;
    private String sourceName;
    private int noticeBeginTime;
    private String content;
    private String readCount;
    private String reviewcount;
    private String reviewOpen;
    private String praisecount;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNTypeStr() {
        return NTypeStr;
    }

    public void setNTypeStr(String NTypeStr) {
        this.NTypeStr = NTypeStr;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public int getNoticeBeginTime() {
        return noticeBeginTime;
    }

    public void setNoticeBeginTime(int noticeBeginTime) {
        this.noticeBeginTime = noticeBeginTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getReadCount() {
        return readCount;
    }

    public void setReadCount(String readCount) {
        this.readCount = readCount;
    }

    public String getReviewcount() {
        return reviewcount;
    }

    public void setReviewcount(String reviewcount) {
        this.reviewcount = reviewcount;
    }

    public String getReviewOpen() {
        return reviewOpen;
    }

    public void setReviewOpen(String reviewOpen) {
        this.reviewOpen = reviewOpen;
    }

    public String getPraisecount() {
        return praisecount;
    }

    public void setPraisecount(String praisecount) {
        this.praisecount = praisecount;
    }
}
