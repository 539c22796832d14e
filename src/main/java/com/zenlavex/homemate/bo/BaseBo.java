/*
 * Supplies the columns shared by the entity classes: the gateway uid, a user name, a delete flag,
 * and create and update times. updateTime can be set from a Long or from a string holding either
 * milliseconds or a formatted time, and it reads back as a primitive long.
 */
package com.zenlavex.homemate.bo;

import com.zenlavex.homemate.util.DateUtil;

import java.io.Serializable;

/**
 * 数据表实体的公共字段
 */
public class BaseBo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String uid;// 网关uid
    private String userName;
    private int delFlag;// 删除标记(0正常，1删除)
    /**
     * Boxed so an unset time stays null; getCreateTime returns that null, while getUpdateTime maps
     * it to 0.
     */
    private Long createTime;
    private Long updateTime;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    /**
     * 没有更新时间时为0
     */
    public long getUpdateTime() {
        // Unboxing a null Long would throw NullPointerException, so a missing value becomes 0L
        // instead.
        return updateTime != null ? updateTime : 0;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * @param updateTime 毫秒数,或"yyyy-MM-dd HH:mm:ss"格式的时间
     */
    public void setUpdateTime(String updateTime) {
        // Only an optional minus sign followed by digits counts as milliseconds: "-5" gives -5,
        // while a formatted time fails the pattern and goes to DateUtil, as does null. A digit
        // string too long for a long makes Long.parseLong throw NumberFormatException.
        if (updateTime != null && updateTime.matches("-?\\d+")) {
            this.updateTime = Long.parseLong(updateTime);
        } else {
            this.updateTime = DateUtil.dateStrToMillisecond(updateTime);
        }
    }

    @Override
    public String toString() {
        return "uid='" + uid + "', userName='" + userName + "', delFlag=" + delFlag + ", createTime=" + createTime
                + ", updateTime=" + updateTime;
    }
}
