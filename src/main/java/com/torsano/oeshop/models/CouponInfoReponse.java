/*
 * Serializable value object for one coupon record. It holds ids, type and status codes, amounts,
 * dates, linked goods and merchant details, and a checked flag. Every field is private and reached
 * only through plain getters and setters, which do no checks or conversions. Money amounts and
 * dates are kept as strings, except couponsAmount, which is a double, so callers parse them
 * themselves.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class CouponInfoReponse implements Serializable {

    
    /**
     * Stored as text, not a number, so formatting and arithmetic are left to callers. The same
     * holds for bargainPrice, deductionAmount and discountAmount.
     */
    private String orderAmount;
    
    private String bargainPrice;
    /**
     * A long, like bargainGoodsId, while zbBusinessId is an int. The setters take the same widths,
     * so incoming ids must fit these types.
     */
    private long couponsId;
    private String bargainGoodsName;
    /**
     * 体验项目
     */
    private String experienceItem;
    /**
     * Numeric code stored as given. Its values are interpreted only by the code that reads it.
     */
    private int couponsType;
    private String couponsForm;
    /**
     * 发放时间
     */
    private String grantDate;
    /**
     * 过期时间
     */
    private String expiryDate;
    /**
     * 生效时间
     */
    private String effectiveDate;
    /**
     * Like the other status and mark ints, it has no range check, and any value passes through its
     * setter unchanged.
     */
    private int couponsDetailStatus;
    private String unitName;
    /**
     * bargainGoodsMark, zbCouponsMark and unitMatchMark are int flags, not booleans, so callers
     * compare numbers.
     */
    private int bargainGoodsMark;
    private int zbCouponsMark;
    private int unitMatchMark;
    /**
     * 商户id
     */
    private int zbBusinessId;

    private long bargainGoodsId;
    private int bargainGoodsShelvesMark;
    private String deductionAmount;
    private String discountAmount;
    /**
     * The only amount stored as a double, so it can carry binary rounding error that the string
     * amounts do not.
     */
    private double couponsAmount;
    /** 是否选中 */
    private boolean isChecked = false;

    /**
     * Stays 0 until it is set.
     */
    private int goodsRestrictionNumber;
    /**
     * The accessor pair names the property checked, while the field keeps the name isChecked.
     * Tools that map by field name and tools that map by accessor therefore see different names.
     */
    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public double getCouponsAmount() {
        return couponsAmount;
    }

    public void setCouponsAmount(double couponsAmount) {
        this.couponsAmount = couponsAmount;
    }

    public String getCouponsForm() {
        return couponsForm;
    }

    public void setCouponsForm(String couponsForm) {
        this.couponsForm = couponsForm;
    }

    public int getBargainGoodsShelvesMark() {
        return bargainGoodsShelvesMark;
    }

    public void setBargainGoodsShelvesMark(int bargainGoodsShelvesMark) {
        this.bargainGoodsShelvesMark = bargainGoodsShelvesMark;
    }

    public String getDeductionAmount() {
        return deductionAmount;
    }

    public void setDeductionAmount(String deductionAmount) {
        this.deductionAmount = deductionAmount;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getBargainPrice() {
        return bargainPrice;
    }

    public void setBargainPrice(String bargainPrice) {
        this.bargainPrice = bargainPrice;
    }

    public int getBargainGoodsMark() {
        return bargainGoodsMark;
    }

    public void setBargainGoodsMark(int bargainGoodsMark) {
        this.bargainGoodsMark = bargainGoodsMark;
    }

    public int getZbBusinessId() {
        return zbBusinessId;
    }

    public void setZbBusinessId(int zbBusinessId) {
        this.zbBusinessId = zbBusinessId;
    }

    public int getUnitMatchMark() {
        return unitMatchMark;
    }

    public void setUnitMatchMark(int unitMatchMark) {
        this.unitMatchMark = unitMatchMark;
    }

    public int getZbCouponsMark() {
        return zbCouponsMark;
    }

    public void setZbCouponsMark(int zbCouponsMark) {
        this.zbCouponsMark = zbCouponsMark;
    }

    public String getGrantDate() {
        return grantDate;
    }

    public void setGrantDate(String grantDate) {
        this.grantDate = grantDate;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getBargainGoodsName() {
        return bargainGoodsName;
    }

    public void setBargainGoodsName(String bargainGoodsName) {
        this.bargainGoodsName = bargainGoodsName;
    }

    public String getExperienceItem() {
        return experienceItem;
    }

    public void setExperienceItem(String experienceItem) {
        this.experienceItem = experienceItem;
    }

    public long getCouponsId() {
        return couponsId;
    }

    public void setCouponsId(long couponsId) {
        this.couponsId = couponsId;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getEffectiveDate() {
        return effectiveDate;
    }

    public void setEffectiveDate(String effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public int getCouponsDetailStatus() {
        return couponsDetailStatus;
    }

    public void setCouponsDetailStatus(int couponsDetailStatus) {
        this.couponsDetailStatus = couponsDetailStatus;
    }

    public int getCouponsType() {
        return couponsType;
    }

    public void setCouponsType(int couponsType) {
        this.couponsType = couponsType;
    }

    public long getBargainGoodsId() {
        return bargainGoodsId;
    }

    public void setBargainGoodsId(long bargainGoodsId) {
        this.bargainGoodsId = bargainGoodsId;
    }

    public int getGoodsRestrictionNumber() {
        return goodsRestrictionNumber;
    }

    public void setGoodsRestrictionNumber(int goodsRestrictionNumber) {
        this.goodsRestrictionNumber = goodsRestrictionNumber;
    }
}
