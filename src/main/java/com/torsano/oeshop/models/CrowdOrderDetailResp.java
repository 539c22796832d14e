/*
 * Serializable detail of one crowd order. It holds the product image and title, unit price, buy
 * count, pay type, total, discount and paid amounts, a number, an order number, an order time, a
 * lottery number, the order and activity ids, three status strings, and the recipient's name,
 * phone and address. Every field is private with plain accessors, and nothing is computed or
 * checked.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class CrowdOrderDetailResp implements Serializable {
    private String image;
    private String title;
    private double unitPrice;
    /**
     * buyCount is a double rather than an int, so a whole count comes back as a value such as 2.0.
     */
    private double buyCount;
    private String payType;
    /**
     * totalAmount is a double, while discountAmount and paidAmount are Strings. Any arithmetic
     * across them needs parsing, and nothing here checks that total minus discount equals paid.
     */
    private double totalAmount;
    private String discountAmount;
    private String paidAmount;
    /**
     * number and orderNo are separate strings, and orderId below is a third identifier, an int.
     */
    private String number;
    private String orderNo;
    private String orderTime;
    /**
     * The lottery number is stored as text.
     */
    private String lotteryNo;
    /**
     * orderId is an int and reads 0 when unset.
     */
    private int orderId;
    private String activityId;
    /**
     * The order, payment and delivery statuses are Strings rather than int codes, and their values
     * are not listed in this class.
     */
    private String status;
    private String paymentStatus;
    private String deliverSatus;
    /**
     * The recipient's name, phone and address are three independent Strings, and none of them is
     * validated here.
     */
    private String recipientName;
    private String recipientPhone;
    private String recipientAddress;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public double getBuyCount() {
        return buyCount;
    }

    public void setBuyCount(double buyCount) {
        this.buyCount = buyCount;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(String paidAmount) {
        this.paidAmount = paidAmount;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getLotteryNo() {
        return lotteryNo;
    }

    public void setLotteryNo(String lotteryNo) {
        this.lotteryNo = lotteryNo;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public String getDeliverSatus() {
        return deliverSatus;
    }

    public void setDeliverSatus(String deliverSatus) {
        this.deliverSatus = deliverSatus;
    }

    public String getRecipientName() {
        return recipientName;
    }

    public void setRecipientName(String recipientName) {
        this.recipientName = recipientName;
    }

    public String getRecipientPhone() {
        return recipientPhone;
    }

    public void setRecipientPhone(String recipientPhone) {
        this.recipientPhone = recipientPhone;
    }

    public String getRecipientAddress() {
        return recipientAddress;
    }

    public void setRecipientAddress(String recipientAddress) {
        this.recipientAddress = recipientAddress;
    }
}
