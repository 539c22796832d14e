/*
 * Serializable, read-only view of one goods order: ids, status, time, amounts, receiver details
 * and a list of OrderBean items. It has only getters and no constructor arguments, so its fields
 * get values only through direct field writes and are otherwise null or 0.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 商品订单详情. 金额以分为单位.
 */
public class ShopOrderDetailResponse implements Serializable {
    private String orderId;
    private String orderNo;
    /** 1 待付款, 2 待发货, 3 待收货, 4 已完成, 5 已关闭 */
    private String orderStatus;
    private String orderTime;
    private String orderAmount;
    private String deliveryCost;
    /**
     * The one amount held as an int; the other amounts are strings. With the unit given above, a
     * discountAmount of 250 is 2.50 yuan.
     */
    private int discountAmount;
    private String realPayAmount;
    private String receiveName;
    private String mobile;
    private String addressName;
    /**
     * Returned as the same ArrayList, so edits through getOrderItemList change this order's item
     * list.
     */
    private ArrayList<OrderBean> orderItemList;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getDeliveryCost() {
        return deliveryCost;
    }

    public int getDiscountAmount() {
        return discountAmount;
    }

    public String getRealPayAmount() {
        return realPayAmount;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddressName() {
        return addressName;
    }

    public ArrayList<OrderBean> getOrderItemList() {
        return orderItemList;
    }
}
