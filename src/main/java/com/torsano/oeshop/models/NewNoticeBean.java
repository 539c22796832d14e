package com.torsano.oeshop.models;

import java.io.Serializable;

public class NewNoticeBean implements Serializable {
    private int id;
    private String title;
    private String content;
    private String nTypeStr;
    private String sourceName;
    private long noticeBeginTime;
    private int readCount;
    private int reviewcount;
    private int praisecount;
    private int reviewOpen;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getNTypeStr() {
        return nTypeStr;
    }

    public void setNTypeStr(String nTypeStr) {
        this.nTypeStr = nTypeStr;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public long getNoticeBeginTime() {
        return noticeBeginTime;
    }

    public void setNoticeBeginTime(long noticeBeginTime) {
        this.noticeBeginTime = noticeBeginTime;
    }

    public int getReadCount() {
        return readCount;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public int getReviewcount() {
        return reviewcount;
    }

    public void setReviewcount(int reviewcount) {
        this.reviewcount = reviewcount;
    }

    public int getPraisecount() {
        return praisecount;
    }

    public void setPraisecount(int praisecount) {
        this.praisecount = praisecount;
    }

    public int getReviewOpen() {
        return reviewOpen;
    }

    public void setReviewOpen(int reviewOpen) {
        this.reviewOpen = reviewOpen;
    }
}
