/*
 * Describes a goods order to add as a top-level request with buyer and address details that holds
 * a list of OrderReq entries, each of which holds its own list of GoodsSKU lines. Data nests from
 * the request down to each order and from each order down to its SKUs, so a caller fills the SKUs
 * and orders before putting the list on the parent. Prices, quantities and the delivery cost are
 * ints, and nothing here adds them up or checks them.
 */
package com.torsano.oeshop.models.request;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoodsOrderAddReq implements Serializable {
    /**
     * goPay is a primitive boolean, so it stays false unless setGoPay(true) is called.
     */
    private boolean goPay;
    private String xid;
    private String unitId;
    private String userName;
    private String addressId;
    /**
     * orderList has no initializer, so it is null until setOrderList runs; getOrderList then
     * returns that same list, so changes made through it show in this request.
     */
    private List<OrderReq> orderList;

    public boolean isGoPay() {
        return goPay;
    }

    public void setGoPay(boolean goPay) {
        this.goPay = goPay;
    }

    public String getXid() {
        return xid;
    }

    public void setXid(String xid) {
        this.xid = xid;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public List<OrderReq> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<OrderReq> orderList) {
        this.orderList = orderList;
    }

    public static class OrderReq implements Serializable {
        private String couponsId;
        private String orderType;
        private String payType;
        /**
         * skuList starts as an empty ArrayList, so a new OrderReq returns a non-null list unless
         * setSkuList is given null, and SKUs can be added straight to the returned list.
         */
        private List<GoodsSKU> skuList = new ArrayList<>();
        private String groupName;
        private String groupType;
        private String merchantId;
        private String stationId;
        private String remark;
        private String deliveryType;
        /**
         * deliveryCost is an int kept apart from the SKU prices and is not added to them here.
         */
        private int deliveryCost;

        public String getCouponsId() {
            return couponsId;
        }

        public void setCouponsId(String couponsId) {
            this.couponsId = couponsId;
        }

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public List<GoodsSKU> getSkuList() {
            return skuList;
        }

        public void setSkuList(List<GoodsSKU> skuList) {
            this.skuList = skuList;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public String getGroupType() {
            return groupType;
        }

        public void setGroupType(String groupType) {
            this.groupType = groupType;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

        public String getStationId() {
            return stationId;
        }

        public void setStationId(String stationId) {
            this.stationId = stationId;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getDeliveryType() {
            return deliveryType;
        }

        public void setDeliveryType(String deliveryType) {
            this.deliveryType = deliveryType;
        }

        public int getDeliveryCost() {
            return deliveryCost;
        }

        public void setDeliveryCost(int deliveryCost) {
            this.deliveryCost = deliveryCost;
        }
    }

    /**
     * One line of an order: a product id, a sku id, a price and a quantity.
     */
    public static class GoodsSKU implements Serializable {
        /**
         * price and quantity are separate ints; a line total such as 250 times 3 giving 750 is not
         * stored here and has to be derived from them.
         */
        private int price;
        private String productId;
        private int quantity;
        private String skuId;

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }
    }
}
