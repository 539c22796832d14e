/*
 * Holds the details of one payment order and of the paying user, all as plain strings, including
 * amounts and points, and is Serializable. Most fields have a getter and a setter. The payStatus
 * field is written by both setPayStatus and setUserId. toString prints only a subset of the
 * fields.
 */
package com.torsano.oepay.core;

import java.io.Serializable;

public class PayOrderInfo implements Serializable {

    /**
     * Changing this value makes instances serialized under the old value fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -7083192426185140400L;

    private String            xid;

    private String            account;

    private String            orderNo;

    /**
     * orderId and orderPoints start as "0.0" rather than null, so they read as "0.0" until set;
     * every other field starts null.
     */
    private String            orderId          = "0.0";

    /**
     * Money, balance, points and ratio are stored as text, not numbers, so this class does no
     * range or format checks on them.
     */
    private String            totalOrderMoney;

    private String            orderPoints      = "0.0";

    private String            userBalance;

    private String            userPoints;

    private String            ratio;

    private String            areaId;

    private String            receiveStatus;

    private String            areaName;

    private String            remark;

    private String            businessId;

    private String            payStatus;

    private String            orderName;

    private String            extraData;

    private String            payChannel;

    public PayOrderInfo() {
        super();
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getTotalOrderMoney() {
        return totalOrderMoney;
    }

    public void setTotalOrderMoney(String totalOrderMoney) {
        this.totalOrderMoney = totalOrderMoney;
    }

    public String getOrderPoints() {
        return orderPoints;
    }

    public void setOrderPoints(String orderPoints) {
        this.orderPoints = orderPoints;
    }

    public String getUserBalance() {
        return userBalance;
    }

    public void setUserBalance(String userBlance) {
        this.userBalance = userBlance;
    }

    public String getUserPoints() {
        return userPoints;
    }

    public void setUserPoints(String userPoints) {
        this.userPoints = userPoints;
    }

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getReceiveStatus() {
        return receiveStatus;
    }

    public void setReceiveStatus(String receiveStatus) {
        this.receiveStatus = receiveStatus;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    /**
     * Returns whatever setPayStatus or setUserId wrote last, since both store into payStatus.
     */
    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    /**
     * The user id travels in payStatus, which OEPayActivity sends as payUserId and userId.
     */
    public void setUserId(String userId) {
        this.payStatus = userId;
    }

    public String getOrderName() {
        return orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    public String getXid() {
        return xid;
    }

    public void setXid(String xid) {
        this.xid = xid;
    }

    /**
     * Prints thirteen of the fields. areaName, remark, payStatus, extraData and payChannel are
     * left out.
     */
    @Override
    public String toString() {
        return "{ xid:" + xid + ",account:" + account + ",orderNo:" + orderNo + ",orderId:" + orderId
               + ",totalOrderMoney：" + totalOrderMoney + ",orderPoints:" + orderPoints + ",businessId："
               + businessId + ",orderName：" + orderName + ",userBalance:" + userBalance + ",userPoints:"
               + userPoints + ",ratio:" + ratio + ",areaId:" + areaId + ",receiveStatus:" + receiveStatus
               + "}";
    }
}
