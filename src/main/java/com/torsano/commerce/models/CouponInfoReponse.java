/*
 * Serializable bean for one coupon entry, with a private field and a plain getter and setter for
 * each value and no logic between them. Amounts other than couponsAmount are strings, and the
 * coupon and bargain goods ids are longs. Dates are strings, and the many Mark fields are ints.
 * isChecked is the only field with an initializer and is tied to no other field, so it holds a
 * per-instance selection state that starts false.
 */
package com.torsano.commerce.models;

import java.io.Serializable;

public class CouponInfoReponse implements Serializable {

    /**
     * The only numeric amount; as a double, sums across many coupons can carry binary rounding
     * error.
     */
    private double couponsAmount;
    private String couponsForm;
    /**
     * Mark fields are ints with no boolean helpers, so callers compare the raw values themselves.
     */
    private int bargainGoodsShelvesMark;
    /**
     * deductionAmount, discountAmount, orderAmount and bargainPrice are strings and must be parsed
     * before comparing or adding.
     */
    private String deductionAmount;
    private String discountAmount;
    private String orderAmount;
    private String bargainPrice;
    /**
     * Like the other ints here, these default to 0 until set, so an unset value reads the same as
     * a sent 0.
     */
    private int bargainGoodsMark;
    private int zbBusinessId;
    private int unitMatchMark;
    private int zbCouponsMark;
    /**
     * grantDate, expiryDate and effectiveDate are plain strings; nothing here parses or orders
     * them.
     */
    private String grantDate;
    private String unitName;
    private String bargainGoodsName;
    private String experienceItem;
    /**
     * couponsId and bargainGoodsId are longs, wider than the int ids beside them.
     */
    private long couponsId;
    private String expiryDate;
    private String effectiveDate;
    private int couponsDetailStatus;
    private int couponsType;
    private long bargainGoodsId;
    private int goodsRestrictionNumber;
    /**
     * Defaults to false; the field is not transient, so it is written along with the data when the
     * object is serialized.
     */
    private boolean isChecked = false;

    /**
     * The accessor pair is isChecked/setChecked rather than getIsChecked, so the bean property
     * name is checked.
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
