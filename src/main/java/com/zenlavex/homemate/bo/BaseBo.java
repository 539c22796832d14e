package com.zenlavex.homemate.bo;

import java.io.Serializable;

/**
 * 数据表实体的公共字段
 */
public class BaseBo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String uid;// 网关uid
    private String userName;
    private int delFlag;// 删除标记(0正常，1删除)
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

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public String toString() {
        return "uid='" + uid + "', userName='" + userName + "', delFlag=" + delFlag + ", createTime=" + createTime
                + ", updateTime=" + updateTime;
    }
}
