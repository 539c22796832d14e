/*
 * Plain public-field model for one activity list entry, extending BaseModel; coordinates are
 * strings, times are longs, and status and follow flags are ints.
 */
package com.torsano.commerce.models;

import com.torsano.cbase.http.BaseModel;

public class ActivityListModel extends BaseModel{
    public String activityName;
    public int activityId;
    public String coverImage;
    public String lat;
    public String lng;
    public boolean myself;
    public long timeNow;
    public int scopeType;
    public int attentionCount;
    public long beginTime;
    public long endTime; //活动结束时间
    public long joinEndTime; //报名截止
    public int status;//活动状态
    public int isAttention;
    public String address;
}
