/*
 * Holds one feedback entry: an int feedbackId, a long createTime, userId and content as Strings,
 * and isImg as an int.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class FeedBackItem implements Serializable {
    private int feedbackId;
    private long createTime;
    private String userId;
    /**
     * Public, so it can be read or written directly as well as through getIsImg and setIsImg.
     * Being an int rather than a boolean, it accepts any value, not just 0 or 1.
     */
    public int isImg;
    private String content;

    public int getFeedbackId() {
        return feedbackId;
    }

    public void setFeedbackId(int feedbackId) {
        this.feedbackId = feedbackId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getIsImg() {
        return isImg;
    }

    public void setIsImg(int isImg) {
        this.isImg = isImg;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
