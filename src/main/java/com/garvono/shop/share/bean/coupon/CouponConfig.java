/*
 * Carries the settings of one coupon while it is edited: name, deduction scope and target item,
 * issue counts and price, how codes are allocated, the validity rules, delivery pacing, and two
 * lists of nested delivery and verification limits. Numbers and flags are boxed so an unset value
 * can stay null. writeToParcel writes them with writeValue, which records a type tag, so readValue
 * can return null again. The nested lists go through CouponConfigDelivery.CREATOR and
 * CouponConfigVerify.CREATOR, so the field order of those classes is also part of this class's
 * parcel layout.
 */
package com.garvono.shop.share.bean.coupon;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 拓券车增时修改的优惠券配置信息
 */
public class CouponConfig implements Parcelable {

    /**
     * 优惠券名称
     */
    private String couponName;
    /**
     * 抵扣范围
     */
    private String businessType;
    /**
     * 券码商品ID
     */
    private Long businessId;
    /**
     * 券码商品名称
     */
    private String itemName;

    /**
     * 发放券码总数
     */
    private Integer totalCount;
    /**
     * 每个顾客可领取数
     */
    private Integer eachCount;
    /**
     * 售价，单位分
     */
    private Integer salePrice;
    /**
     * 单次使用最大限额
     */
    private Integer totalUseCount;
    /**
     * 售卖时分配
     */
    private Boolean atSaleAllocate;
    /**
     * 核销时分配
     */
    private Boolean atVerifyAllocate;
    /**
     * 券码有效期，0--相对生效，1--绝对生效
     */
    private Integer validityType;
    /**
     * 有效期，0--不限制，1--限制
     */
    private Integer validityPeriod;
    /**
     * 有效期时间单位，0--日，1--周，2--月，3--年
     */
    private Integer validityPeriodUnit;
    /**
     * 有效期延迟生效时间
     */
    private Integer validityDelayPeriod;
    /**
     * 有效期延迟生效时间单位，0--日，1--周，2--月，3--年
     */
    private Integer validityDelayPeriodUnit;
    /**
     * 有效期开始日期
     */
    private String validityStartTime;
    /**
     * 有效期结束日期
     */
    private String validityEndTime;
    /**
     * 使用说明
     */
    private String description;

    /**
     * 每天配送券码数
     */
    private Integer eachDay;
    /**
     * 分配时间
     */
    private Integer eachTime;

    /**
     * 券码配送限制
     */
    private List<CouponConfigDelivery> deliveryLimitList;

    /**
     * 券码核销限制
     */
    private List<CouponConfigVerify> verifyLimitList;

    /**
     * The Parcel framework looks CREATOR up to rebuild instances. createFromParcel hands off to
     * the Parcel constructor, and newArray returns an array of nulls.
     */
    public static final Creator<CouponConfig> CREATOR = new Creator<CouponConfig>() {
        @Override
        public CouponConfig createFromParcel(Parcel in) {
            return new CouponConfig(in);
        }

        @Override
        public CouponConfig[] newArray(int size) {
            return new CouponConfig[size];
        }
    };

    public Boolean getAtSaleAllocate() {
        return atSaleAllocate;
    }

    public Boolean getAtVerifyAllocate() {
        return atVerifyAllocate;
    }

    public Long getBusinessId() {
        return businessId;
    }

    public String getBusinessType() {
        return businessType;
    }

    public String getCouponName() {
        return couponName;
    }

    /**
     * Returns the stored list itself, so a caller's changes alter this config. It is null when the
     * list was never set or when the parcel carried null.
     */
    public List<CouponConfigDelivery> getDeliveryLimitList() {
        return deliveryLimitList;
    }

    public String getDescription() {
        return description;
    }

    public Integer getEachCount() {
        return eachCount;
    }

    public Integer getEachDay() {
        return eachDay;
    }

    public Integer getEachTime() {
        return eachTime;
    }

    public String getItemName() {
        return itemName;
    }

    /**
     * The price is in fen, as stored. It is null when unset, so unboxing it into an int throws
     * NullPointerException.
     */
    public Integer getSalePrice() {
        return salePrice;
    }

    /**
     * Null when unset, like every boxed getter here; callers must check before comparing or
     * unboxing.
     */
    public Integer getTotalCount() {
        return totalCount;
    }

    public Integer getTotalUseCount() {
        return totalUseCount;
    }

    public Integer getValidityDelayPeriod() {
        return validityDelayPeriod;
    }

    public Integer getValidityDelayPeriodUnit() {
        return validityDelayPeriodUnit;
    }

    public String getValidityEndTime() {
        return validityEndTime;
    }

    public Integer getValidityPeriod() {
        return validityPeriod;
    }

    public Integer getValidityPeriodUnit() {
        return validityPeriodUnit;
    }

    public String getValidityStartTime() {
        return validityStartTime;
    }

    public Integer getValidityType() {
        return validityType;
    }

    /**
     * Returns the stored list reference; null is possible, as with the delivery list.
     */
    public List<CouponConfigVerify> getVerifyLimitList() {
        return verifyLimitList;
    }

    /**
     * Refills an existing instance in exactly the Parcel constructor's order: strings are read
     * with readString, boxed values with readValue, and the two lists last.
     */
    public void readFromParcel(Parcel in) {
        this.couponName = in.readString();
        this.businessType = in.readString();
        // readValue returns the boxed Long, or null if null was written. If the stream is out of
        // step and another type tag sits here, the cast throws ClassCastException.
        this.businessId = (Long) in.readValue(Long.class.getClassLoader());
        this.itemName = in.readString();
        this.totalCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.eachCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.salePrice = (Integer) in.readValue(Integer.class.getClassLoader());
        this.totalUseCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.atSaleAllocate = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.atVerifyAllocate = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.validityType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.validityPeriod = (Integer) in.readValue(Integer.class.getClassLoader());
        this.validityPeriodUnit = (Integer) in.readValue(Integer.class.getClassLoader());
        this.validityDelayPeriod = (Integer) in.readValue(Integer.class.getClassLoader());
        this.validityDelayPeriodUnit = (Integer) in.readValue(Integer.class.getClassLoader());
        this.validityStartTime = in.readString();
        this.validityEndTime = in.readString();
        this.description = in.readString();
        this.eachDay = (Integer) in.readValue(Integer.class.getClassLoader());
        this.eachTime = (Integer) in.readValue(Integer.class.getClassLoader());
        // createTypedArrayList returns null if null was written. Otherwise it builds an ArrayList,
        // calling the nested CREATOR once for each element.
        this.deliveryLimitList = in.createTypedArrayList(CouponConfigDelivery.CREATOR);
        // The verify list is read after the delivery list because writeToParcel writes it after;
        // reading the other way round would hand delivery bytes to CouponConfigVerify.
        this.verifyLimitList = in.createTypedArrayList(CouponConfigVerify.CREATOR);
    }

    public CouponConfig() {

    }

    /**
     * Used by CREATOR. It must consume the parcel in writeToParcel's order: strings where
     * writeString was used and readValue where writeValue was used, since the two encodings
     * differ.
     */
    public CouponConfig(Parcel in) {
        this.couponName = in.readString();
        this.businessType = in.readString();
        this.businessId = (Long) in.readValue(Long.class.getClassLoader());
        this.itemName = in.readString();
        this.totalCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.eachCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.salePrice = (Integer) in.readValue(Integer.class.getClassLoader());
        this.totalUseCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.atSaleAllocate = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.atVerifyAllocate = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.validityType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.validityPeriod = (Integer) in.readValue(Integer.class.getClassLoader());
        this.validityPeriodUnit = (Integer) in.readValue(Integer.class.getClassLoader());
        this.validityDelayPeriod = (Integer) in.readValue(Integer.class.getClassLoader());
        this.validityDelayPeriodUnit = (Integer) in.readValue(Integer.class.getClassLoader());
        this.validityStartTime = in.readString();
        this.validityEndTime = in.readString();
        this.description = in.readString();
        this.eachDay = (Integer) in.readValue(Integer.class.getClassLoader());
        this.eachTime = (Integer) in.readValue(Integer.class.getClassLoader());
        this.deliveryLimitList = in.createTypedArrayList(CouponConfigDelivery.CREATOR);
        this.verifyLimitList = in.createTypedArrayList(CouponConfigVerify.CREATOR);
    }

    public void setAtSaleAllocate(Boolean atSaleAllocate) {
        this.atSaleAllocate = atSaleAllocate;
    }

    public void setAtVerifyAllocate(Boolean atVerifyAllocate) {
        this.atVerifyAllocate = atVerifyAllocate;
    }

    public void setBusinessId(Long businessId) {
        this.businessId = businessId;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    /**
     * Stores the caller's list without copying it.
     */
    public void setDeliveryLimitList(List<CouponConfigDelivery> deliveryLimitList) {
        this.deliveryLimitList = deliveryLimitList;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEachCount(Integer eachCount) {
        this.eachCount = eachCount;
    }

    public void setEachDay(Integer eachDay) {
        this.eachDay = eachDay;
    }

    public void setEachTime(Integer eachTime) {
        this.eachTime = eachTime;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setSalePrice(Integer salePrice) {
        this.salePrice = salePrice;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    public void setTotalUseCount(Integer totalUseCount) {
        this.totalUseCount = totalUseCount;
    }

    public void setValidityDelayPeriod(Integer validityDelayPeriod) {
        this.validityDelayPeriod = validityDelayPeriod;
    }

    public void setValidityDelayPeriodUnit(Integer validityDelayPeriodUnit) {
        this.validityDelayPeriodUnit = validityDelayPeriodUnit;
    }

    public void setValidityEndTime(String validityEndTime) {
        this.validityEndTime = validityEndTime;
    }

    public void setValidityPeriod(Integer validityPeriod) {
        this.validityPeriod = validityPeriod;
    }

    public void setValidityPeriodUnit(Integer validityPeriodUnit) {
        this.validityPeriodUnit = validityPeriodUnit;
    }

    public void setValidityStartTime(String validityStartTime) {
        this.validityStartTime = validityStartTime;
    }

    public void setValidityType(Integer validityType) {
        this.validityType = validityType;
    }

    public void setVerifyLimitList(List<CouponConfigVerify> verifyLimitList) {
        this.verifyLimitList = verifyLimitList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A field added here needs a matching read at the same position in the constructor and in
     * readFromParcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.couponName);
        dest.writeString(this.businessType);
        // writeValue takes the boxed Long, null included, so businessId can round-trip as null.
        dest.writeValue(this.businessId);
        dest.writeString(this.itemName);
        dest.writeValue(this.totalCount);
        dest.writeValue(this.eachCount);
        dest.writeValue(this.salePrice);
        dest.writeValue(this.totalUseCount);
        dest.writeValue(this.atSaleAllocate);
        dest.writeValue(this.atVerifyAllocate);
        dest.writeValue(this.validityType);
        dest.writeValue(this.validityPeriod);
        dest.writeValue(this.validityPeriodUnit);
        dest.writeValue(this.validityDelayPeriod);
        dest.writeValue(this.validityDelayPeriodUnit);
        dest.writeString(this.validityStartTime);
        dest.writeString(this.validityEndTime);
        dest.writeString(this.description);
        dest.writeValue(this.eachDay);
        dest.writeValue(this.eachTime);
        // writeTypedList writes each element through its own writeToParcel. A null list is written
        // as a length of -1, which createTypedArrayList turns back into null.
        dest.writeTypedList(this.deliveryLimitList);
        dest.writeTypedList(this.verifyLimitList);
    }
}
