/*
 * Minimal BaseModel result carrying an activity id and an int type.
 */
package com.torsano.commerce.models;

import com.torsano.cbase.http.BaseModel;

public class GetActivityViewResult extends BaseModel {
    public int activityId;
    public int type;// 活动状态
}
