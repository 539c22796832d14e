package com.torsano.oeshop.models.request;

import java.io.Serializable;
import java.util.List;

public class GoodsOrderAddReq implements Serializable {
    private boolean goPay;
    private String xid;
    private String unitId;
    private String userName;
    private String addressId;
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
        private List<GoodsSKU> skuList;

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
    }

    public static class GoodsSKU implements Serializable {
    }
}
