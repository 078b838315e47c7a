/*
 * Holds one coupon's details mostly as display-ready text: name, type name, validity, verify
 * limits, unavailable times and platforms, use conditions, and the goods or item scope. It also
 * holds a numeric type and a total count, with a getter and setter per field.
 */
package com.garvono.shop.share.bean.activity;

import java.io.Serializable;

public class ActCouponDetail implements Serializable {
    /**
     * A primitive int, so it reads 0 when never set, unlike the boxed totalCount below, which
     * reads null; a type of 0 therefore cannot be told apart from an unset type.
     */
    private int couponType;
    private Integer totalCount;
    private String couponName;
    private String couponTypeName;
    private String appointGoods;
    /**
     * validityText, verifyText and the other text fields are stored as given; nothing here builds
     * them from raw dates or limits.
     */
    private String validityText;
    private String verifyLimit;
    private String verifyText;
    private String unavailableTime;
    private String unavailablePlatform;
    /**
     * Held as a String here, whereas the coupon configuration in ActCopyEditData keeps the
     * same-named flags, and isStackable, as Integer, so values cannot be copied across without
     * conversion.
     */
    private String isParticipatePreferential;
    private String isStackable;
    private String useConditions;
    private String appointItem;

    public String getAppointGoods() {
        return appointGoods;
    }

    public String getAppointItem() {
        return appointItem;
    }

    public String getCouponName() {
        return couponName;
    }

    public int getCouponType() {
        return couponType;
    }

    public String getCouponTypeName() {
        return couponTypeName;
    }

    public String getIsParticipatePreferential() {
        return isParticipatePreferential;
    }

    public String getIsStackable() {
        return isStackable;
    }

    /**
     * May return null, and unboxing it into an int throws in that case.
     */
    public Integer getTotalCount() {
        return totalCount;
    }

    public String getUnavailablePlatform() {
        return unavailablePlatform;
    }

    public String getUnavailableTime() {
        return unavailableTime;
    }

    public String getUseConditions() {
        return useConditions;
    }

    public String getValidityText() {
        return validityText;
    }

    public String getVerifyLimit() {
        return verifyLimit;
    }

    public String getVerifyText() {
        return verifyText;
    }

    public void setAppointGoods(String appointGoods) {
        this.appointGoods = appointGoods;
    }

    public void setAppointItem(String appointItem) {
        this.appointItem = appointItem;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public void setCouponTypeName(String couponTypeName) {
        this.couponTypeName = couponTypeName;
    }

    public void setIsParticipatePreferential(String isParticipatePreferential) {
        this.isParticipatePreferential = isParticipatePreferential;
    }

    public void setIsStackable(String isStackable) {
        this.isStackable = isStackable;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    public void setUnavailablePlatform(String unavailablePlatform) {
        this.unavailablePlatform = unavailablePlatform;
    }

    public void setUnavailableTime(String unavailableTime) {
        this.unavailableTime = unavailableTime;
    }

    public void setUseConditions(String useConditions) {
        this.useConditions = useConditions;
    }

    public void setValidityText(String validityText) {
        this.validityText = validityText;
    }

    public void setVerifyLimit(String verifyLimit) {
        this.verifyLimit = verifyLimit;
    }

    public void setVerifyText(String verifyText) {
        this.verifyText = verifyText;
    }
}
