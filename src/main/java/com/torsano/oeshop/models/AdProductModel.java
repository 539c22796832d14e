/*
 * Describes one advertised product: an outbound link, a mini-app id, video and picture references,
 * a name, two prices, and label and guarantee text. Unlike most models here, the fields are
 * private, so the getters and setters are the only access. Every value is a String and none is
 * checked.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class AdProductModel implements Serializable {
    /**
     * outLinkUrl and miniAppId are separate fields and both may be set. Nothing here chooses
     * between them.
     */
    private String outLinkUrl;
    private String miniAppId;
    private String goodsVideo;
    private String goodsPic;
    private String goodsName;
    /**
     * Both prices are Strings, so they must be parsed before any arithmetic or comparison. A price
     * that is null or not numeric will make the parse fail.
     */
    private String goodsOriginPrice;
    private String goodsSalePrice;
    /**
     * goodsLabelStr and goodsGuaranteeStr are single strings, and their inner format is not
     * defined in this class.
     */
    private String goodsLabelStr;
    private String goodsGuaranteeStr;

    public String getOutLinkUrl() {
        return outLinkUrl;
    }

    public void setOutLinkUrl(String outLinkUrl) {
        this.outLinkUrl = outLinkUrl;
    }

    public String getMiniAppId() {
        return miniAppId;
    }

    public void setMiniAppId(String miniAppId) {
        this.miniAppId = miniAppId;
    }

    public String getGoodsVideo() {
        return goodsVideo;
    }

    public void setGoodsVideo(String goodsVideo) {
        this.goodsVideo = goodsVideo;
    }

    public String getGoodsPic() {
        return goodsPic;
    }

    public void setGoodsPic(String goodsPic) {
        this.goodsPic = goodsPic;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsOriginPrice() {
        return goodsOriginPrice;
    }

    public void setGoodsOriginPrice(String goodsOriginPrice) {
        this.goodsOriginPrice = goodsOriginPrice;
    }

    public String getGoodsSalePrice() {
        return goodsSalePrice;
    }

    public void setGoodsSalePrice(String goodsSalePrice) {
        this.goodsSalePrice = goodsSalePrice;
    }

    public String getGoodsLabelStr() {
        return goodsLabelStr;
    }

    public void setGoodsLabelStr(String goodsLabelStr) {
        this.goodsLabelStr = goodsLabelStr;
    }

    public String getGoodsGuaranteeStr() {
        return goodsGuaranteeStr;
    }

    public void setGoodsGuaranteeStr(String goodsGuaranteeStr) {
        this.goodsGuaranteeStr = goodsGuaranteeStr;
    }
}
