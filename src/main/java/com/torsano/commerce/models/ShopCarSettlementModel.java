/*
 * One merchant's group in a settlement: group details, a remark and pay type, amounts, a coupon
 * list, the pay and delivery options offered, and the goods being settled. DeliverInfo and PayInfo
 * each carry an isDefault String that can be reset in memory. GoodsInfo is fully settable, so a
 * goods line can be built in code. The amount, discount, remark, flags, and the pay, delivery and
 * goods lists have setters. The group type, station, pay type, delivery cost and coupon list are
 * read-only.
 */
package com.torsano.commerce.models;

import java.io.Serializable;
import java.util.List;

/**
 * 结算单里一个商户的一组商品
 */
public class ShopCarSettlementModel implements Serializable {
    private String merchantId;
    private String groupName;
    private String groupType;
    private String stationId;
    private String remark;
    private String payType;
    /**
     * amountTotal, deliveryCost and disCount are ints that default to 0; only amountTotal and
     * disCount have setters.
     */
    private int amountTotal;
    /**
     * The group's deliveryCost is its own field; this class does not compute it from any
     * DeliverInfo.
     */
    private int deliveryCost;
    private int disCount;
    /**
     * disCheck and crowd are plain flags with setters, and both default to false.
     */
    private boolean disCheck;
    private boolean crowd;
    /**
     * An int with a setter that defaults to 0.
     */
    private int posClick;
    /**
     * The coupon list has only a getter, so it can change only through the returned list itself.
     */
    private List<CouponInfoReponse> couponsList;
    private List<PayInfo> payList;
    private List<DeliverInfo> deliveryList;
    private List<GoodsInfo> cartList;

    public static class DeliverInfo implements Serializable {
        private String deliveryType;
        private String deliveryName;
        /**
         * An int cost for each delivery option, separate from the group-level deliveryCost.
         */
        private int deliveryCost;
        /**
         * A String, not a boolean. The setter lets an option be marked or unmarked in memory, and
         * nothing here enforces a single default per list.
         */
        private String isDefault;

        public String getDeliveryType() {
            return deliveryType;
        }

        public String getDeliveryName() {
            return deliveryName;
        }

        public int getDeliveryCost() {
            return deliveryCost;
        }

        public String getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(String isDefault) {
            this.isDefault = isDefault;
        }
    }

    public static class PayInfo implements Serializable {
        private String payType;
        private String payName;
        /**
         * The same kind of String flag as DeliverInfo.isDefault, also with no single-default
         * check.
         */
        private String isDefault;

        public String getPayType() {
            return payType;
        }

        public String getPayName() {
            return payName;
        }

        public String getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(String isDefault) {
            this.isDefault = isDefault;
        }
    }

    /**
     * A goods line with String product and SKU ids and an int price and quantity, all settable.
     */
    public static class GoodsInfo implements Serializable {
        private String productId;
        /**
         * skuId is a String here, while ProductResponse.SkuItem keeps it as an int.
         */
        private String skuId;
        private int price;
        private int quantity;

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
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

    public String getStationId() {
        return stationId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPayType() {
        return payType;
    }

    public int getAmountTotal() {
        return amountTotal;
    }

    public void setAmountTotal(int amountTotal) {
        this.amountTotal = amountTotal;
    }

    public int getDeliveryCost() {
        return deliveryCost;
    }

    public int getDisCount() {
        return disCount;
    }

    public void setDisCount(int disCount) {
        this.disCount = disCount;
    }

    public boolean isDisCheck() {
        return disCheck;
    }

    public void setDisCheck(boolean disCheck) {
        this.disCheck = disCheck;
    }

    public boolean isCrowd() {
        return crowd;
    }

    public void setCrowd(boolean crowd) {
        this.crowd = crowd;
    }

    public int getPosClick() {
        return posClick;
    }

    public void setPosClick(int posClick) {
        this.posClick = posClick;
    }

    public List<CouponInfoReponse> getCouponsList() {
        return couponsList;
    }

    public List<PayInfo> getPayList() {
        return payList;
    }

    /**
     * Replaces the whole list reference; the old list is neither copied nor merged.
     */
    public void setPayList(List<PayInfo> payList) {
        this.payList = payList;
    }

    public List<DeliverInfo> getDeliveryList() {
        return deliveryList;
    }

    public void setDeliveryList(List<DeliverInfo> deliveryList) {
        this.deliveryList = deliveryList;
    }

    public List<GoodsInfo> getCartList() {
        return cartList;
    }

    public void setCartList(List<GoodsInfo> cartList) {
        this.cartList = cartList;
    }
}
