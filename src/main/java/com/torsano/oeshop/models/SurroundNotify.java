/*
 * Plain holder for a nearby push message: which merchant sent it, what kind of notice it is, and
 * the goods, category and advert it points to. Fields are read and written only through getters
 * and setters.
 */
package com.torsano.oeshop.models;

/**
 * 周边推送消息
 */

public class SurroundNotify {
    private String advertId;
    private String merchantId;   //商家id
    /**
     * The type codes are text, so callers must compare strings such as "1", not ints. goodsId goes
     * with types 1 and 3, and categoryId with types 2 and 4.
     */
    private String notify_type; //消息类型  1.单个通知(商品) 2.批量通告（分类）<br/>3.活动促销（商品）4.活动促销（分类）
    private String goodsId;     //商品Id
    private String categoryId;  //分类Id
    private int advertType;   // 广告类型

    public int getAdvertType() {
        return advertType;
    }

    public void setAdvertType(int advertType) {
        this.advertType = advertType;
    }

    public String getAdvertId() {
        return advertId;
    }

    public void setAdvertId(String advertId) {
        this.advertId = advertId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getNotify_type() {
        return notify_type;
    }

    public void setNotify_type(String notify_type) {
        this.notify_type = notify_type;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }
}
