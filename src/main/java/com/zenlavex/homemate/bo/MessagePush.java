/*
 * Holds one push-notification setting for a user and family: which target it applies to, its type,
 * whether to push, and an optional time window and week value.
 */
package com.zenlavex.homemate.bo;

/**
 * 消息推送设置
 */
public class MessagePush extends BaseBo {

    private static final long serialVersionUID = 1L;

    private String pushId;
    private String userId;
    private String familyId;
    private String taskId;// 设备id(全局设置时为空)
    private int type;// 0定时总开关，1设备定时，2全屋安防，3传感器安防
    private int isPush;// 0推送，1不推送
    /**
     * startTime and endTime are kept as strings with no format check, and week as a raw int. All
     * three are null or 0 until set.
     */
    private String startTime;
    private String endTime;
    private int week;

    public String getPushId() {
        return pushId;
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getFamilyId() {
        return familyId;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIsPush() {
        return isPush;
    }

    public void setIsPush(int isPush) {
        this.isPush = isPush;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }
}
