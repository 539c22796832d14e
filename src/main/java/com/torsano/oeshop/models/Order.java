/*
 * Serializable order record. It covers the contact phone, shipping, pay and order status, several
 * ids and numbers, amounts, a home-pay flag, cover image, units, join cost, activity name, order
 * time and a list of OrderBean items. Each field has a plain getter and setter that neither checks
 * nor converts values.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Order implements Serializable {
    private String servicePhone;
    /**
     * Status values are held as strings, so comparisons against them are text comparisons.
     */
    private String shippingStatus;
    /**
     * orderId, orderNo and orderNum are three separate strings; none is filled from another.
     */
    private String orderId;
    private String orderType;
    private String payStatus;
    private String orderNo;
    private String orderNum;
    /**
     * realPayAmount, deliveryCost and orderAmount are strings while discountAmount is an int, so
     * any sum or difference across them needs parsing first. Nothing here computes realPayAmount
     * from the others.
     */
    private String realPayAmount;
    private int discountAmount;
    private String deliveryCost;
    private String orderAmount;
    private String orderStatus;
    /**
     * homePay is an int flag that starts at 0.
     */
    private int homePay;
    private String coverImage;
    private String units;
    private String joinCost;
    private String activityName;
    /**
     * orderTime is kept as text, not a number, so it is shown or parsed as given.
     */
    private String orderTime;
    /**
     * Declared as ArrayList rather than List, so the setter accepts only an ArrayList and the
     * getter returns one.
     */
    private ArrayList<OrderBean> orderItemList;

    public String getServicePhone() {
        return servicePhone;
    }

    public void setServicePhone(String servicePhone) {
        this.servicePhone = servicePhone;
    }

    public String getShippingStatus() {
        return shippingStatus;
    }

    public void setShippingStatus(String shippingStatus) {
        this.shippingStatus = shippingStatus;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getRealPayAmount() {
        return realPayAmount;
    }

    public void setRealPayAmount(String realPayAmount) {
        this.realPayAmount = realPayAmount;
    }

    public int getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(int discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getDeliveryCost() {
        return deliveryCost;
    }

    public void setDeliveryCost(String deliveryCost) {
        this.deliveryCost = deliveryCost;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getHomePay() {
        return homePay;
    }

    public void setHomePay(int homePay) {
        this.homePay = homePay;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getUnits() {
        return units;
    }

    public void setUnits(String units) {
        this.units = units;
    }

    public String getJoinCost() {
        return joinCost;
    }

    public void setJoinCost(String joinCost) {
        this.joinCost = joinCost;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    /**
     * The getter is spelled getorderItemList with a lowercase o while the setter is
     * setOrderItemList; both use the field orderItemList.
     */
    public ArrayList<OrderBean> getorderItemList() {
        return orderItemList;
    }

    public void setOrderItemList(ArrayList<OrderBean> orderItemList) {
        this.orderItemList = orderItemList;
    }
}
