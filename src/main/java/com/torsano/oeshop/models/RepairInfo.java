/*
 * Serializable detail record for one repair request: status, three time strings, six image slots
 * plus an image list, description, expected date range, title, review and praise counts, reply,
 * organization, cost and task finish time. Each field has a plain getter and setter with no checks
 * or conversion. Dates and times stay as the strings given.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;
import java.util.List;

public class RepairInfo implements Serializable {
    private int status;
    private String finishtime;
    private String accepttime;
    private String submittime;
    /**
     * image1 to image6 and imageList are independent fields; nothing here fills the list from the
     * slots or the reverse, so the two can disagree.
     */
    private String image6;
    private String image5;
    private String image4;
    private String image3;
    private String image2;
    private String image1;
    private List<String> imageList;
    private String detail;
    /**
     * Expected window held as two strings; nothing checks that startexpectdate comes before
     * endexpectdate.
     */
    private String startexpectdate;
    private String endexpectdate;
    private String title;
    /**
     * The counts are ints and read 0 until set; nothing here keeps them non-negative.
     */
    private int reviewcount;
    private int praisecount;
    private String replyContent;
    private String organizeName;
    private String costName;
    /**
     * Separate from finishtime; this class keeps no relation between the two.
     */
    private String taskFinishTime;
    /**
     * Integer rather than int, so it can be null when no cost is set; assigning getCostPrice() to
     * an int unboxes it and throws NullPointerException in that case.
     */
    private Integer costPrice;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getFinishtime() {
        return finishtime;
    }

    public void setFinishtime(String finishtime) {
        this.finishtime = finishtime;
    }

    public String getAccepttime() {
        return accepttime;
    }

    public void setAccepttime(String accepttime) {
        this.accepttime = accepttime;
    }

    public String getSubmittime() {
        return submittime;
    }

    public void setSubmittime(String submittime) {
        this.submittime = submittime;
    }

    public String getImage6() {
        return image6;
    }

    public void setImage6(String image6) {
        this.image6 = image6;
    }

    public String getImage5() {
        return image5;
    }

    public void setImage5(String image5) {
        this.image5 = image5;
    }

    public String getImage4() {
        return image4;
    }

    public void setImage4(String image4) {
        this.image4 = image4;
    }

    public String getImage3() {
        return image3;
    }

    public void setImage3(String image3) {
        this.image3 = image3;
    }

    public String getImage2() {
        return image2;
    }

    public void setImage2(String image2) {
        this.image2 = image2;
    }

    public String getImage1() {
        return image1;
    }

    public void setImage1(String image1) {
        this.image1 = image1;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getStartexpectdate() {
        return startexpectdate;
    }

    public void setStartexpectdate(String startexpectdate) {
        this.startexpectdate = startexpectdate;
    }

    public String getEndexpectdate() {
        return endexpectdate;
    }

    public void setEndexpectdate(String endexpectdate) {
        this.endexpectdate = endexpectdate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public String getOrganizeName() {
        return organizeName;
    }

    public void setOrganizeName(String organizeName) {
        this.organizeName = organizeName;
    }

    public String getCostName() {
        return costName;
    }

    public void setCostName(String costName) {
        this.costName = costName;
    }

    public String getTaskFinishTime() {
        return taskFinishTime;
    }

    public void setTaskFinishTime(String taskFinishTime) {
        this.taskFinishTime = taskFinishTime;
    }

    public Integer getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(Integer costPrice) {
        this.costPrice = costPrice;
    }
}
