/*
 * Serializable order detail read and written through public fields; it has no accessors.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

/**
 * 活动订单详情. orderStatus: 1 待付款, 2 已付款, 4 已取消.
 */
public class HiplayOrderDetailModel implements Serializable {
    public int orderId;
    public String orderNo;
    public int hiplayActivityId;
    public String activityName;
    public String coverImage;
    /**
     * Held as a String, unlike the int buyCount, so it has to be parsed before use in arithmetic.
     */
    public String unitPrice;
    public int buyCount;
    /** 报名费合计 (分) */
    public String joinCost;
    public int orderStatus;
    public String orderTime;
}
