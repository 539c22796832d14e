/*
 * Holds one order record as a mutable bean whose private fields are each read and written only
 * through a plain getter and setter, with no validation, defaults or derived values. Amounts are
 * split across types: paidAmount and totalAmount are doubles, while unitPrice, discountAmount and
 * buyCount are Strings that callers must parse before doing any arithmetic with them.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape. Adding,
 * removing or retyping a field therefore makes previously serialized instances fail to
 * deserialize.
 */
public class CrowdOrderModel implements Serializable {
    private String image;
    /**
     * Stored as a binary double, so sums such as 0.1 + 0.2 give 0.30000000000000004; round before
     * display or equality checks.
     */
    private double paidAmount;
    private String title;
    private String buyCount;
    /**
     * Primitive int, so an order whose id was never set reads as 0 rather than null.
     */
    private int orderId;
    private String number;
    private String orderStatus;
    private double totalAmount;
    private String status;
    /**
     * Spelled deliverSatus here and in its accessors; renaming it changes the bean property name
     * and the serialized form.
     */
    private String deliverSatus;
    private String deliverNumber;
    private String commentFlag;
    private String orderTime;
    private String unitPrice;
    private String discountAmount;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public double getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(double paidAmount) {
        this.paidAmount = paidAmount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBuyCount() {
        return buyCount;
    }

    public void setBuyCount(String buyCount) {
        this.buyCount = buyCount;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDeliverSatus() {
        return deliverSatus;
    }

    public void setDeliverSatus(String deliverSatus) {
        this.deliverSatus = deliverSatus;
    }

    public String getDeliverNumber() {
        return deliverNumber;
    }

    public void setDeliverNumber(String deliverNumber) {
        this.deliverNumber = deliverNumber;
    }

    public String getCommentFlag() {
        return commentFlag;
    }

    public void setCommentFlag(String commentFlag) {
        this.commentFlag = commentFlag;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }
}
