/*
 * Describes one coupon verification record: who holds the coupon, what it is worth, when it was
 * issued and is valid, how many uses it has, and the order and code it was verified with. Each
 * field has one plain getter and setter, and no method derives one value from another. Times are
 * kept as strings in the sample's "yyyy-MM-dd HH:mm:ss" form, or empty when a record has none, as
 * verifyTime shows. Numeric fields are primitives, so an unset number reads as 0; the
 * reference-typed fields such as operatorName and sellerName are null until set.
 */
package com.garvono.shop.share.bean.activity;

import java.io.Serializable;

/**
 * @Description 核销记录
 */
public class CouponVerifyRecord implements Serializable {


    /**
     * avatarUrl :
     * businessTypeCode : null
     * couponAmount : 1
     * couponName : 白富美优惠券
     * couponType : 0
     * couponTypeName : null
     * deliveryTime : 2018-12-11 16:19:39
     * discountAmount : 20000
     * id : 488
     * itemName :
     * nickname :
     * nowVerifyCount : 1
     * operatorName : null
     * originalCount : 10
     * sellerName : null
     * telephone : null
     * totalCount : 11
     * userId : 10000145
     * validEndTime : 2018-12-14 00:00:00
     * validStartTime : 2018-12-09 00:00:00
     * verifyCode :
     * verifyOrderId : 1201412312333333
     * verifyTime :
     * xmdUnionId : 20000474
     */

    private String avatarUrl;
    private String businessTypeCode;
    /**
     * Primitive int, 1 in the sample; the class puts no unit or range on it.
     */
    private int couponAmount;
    private String couponName;
    private int couponType;
    private String couponTypeName;
    /**
     * Raw timestamp string; no parsing happens here, so ordering or comparing records by time must
     * parse it first.
     */
    private String deliveryTime;
    /**
     * An int amount, 20000 in the sample. The class stores it unchanged and does no unit
     * conversion.
     */
    private int discountAmount;
    private long id;
    private String itemName;
    private String nickname;
    /**
     * The three counts are stored independently; in the sample nowVerifyCount is 1, originalCount
     * 10 and totalCount 11. No method checks or recomputes any of them, so a caller that changes
     * one must keep the others consistent.
     */
    private int nowVerifyCount;
    private String operatorName;
    private int originalCount;
    private String sellerName;
    private String telephone;
    private int totalCount;
    /**
     * Primitive long user id; 10000145 in the sample.
     */
    private long userId;
    /**
     * Start and end of validity are separate strings, and nothing here checks that the start comes
     * before the end.
     */
    private String validEndTime;
    private String validStartTime;
    private String verifyCode;
    /**
     * Must be a long: the sample value 1201412312333333 is far above the int maximum of
     * 2,147,483,647.
     */
    private long verifyOrderId;
    private String verifyTime;
    /**
     * Stored as a long; an unset value reads as 0.
     */
    private long xmdUnionId;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getBusinessTypeCode() {
        return businessTypeCode;
    }

    public int getCouponAmount() {
        return couponAmount;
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

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public int getDiscountAmount() {
        return discountAmount;
    }

    public long getId() {
        return id;
    }

    public String getItemName() {
        return itemName;
    }

    public String getNickname() {
        return nickname;
    }

    public int getNowVerifyCount() {
        return nowVerifyCount;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public int getOriginalCount() {
        return originalCount;
    }

    public String getSellerName() {
        return sellerName;
    }

    public String getTelephone() {
        return telephone;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public long getUserId() {
        return userId;
    }

    public String getValidEndTime() {
        return validEndTime;
    }

    public String getValidStartTime() {
        return validStartTime;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public long getVerifyOrderId() {
        return verifyOrderId;
    }

    public String getVerifyTime() {
        return verifyTime;
    }

    public long getXmdUnionId() {
        return xmdUnionId;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setBusinessTypeCode(String businessTypeCode) {
        this.businessTypeCode = businessTypeCode;
    }

    public void setCouponAmount(int couponAmount) {
        this.couponAmount = couponAmount;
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

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    /**
     * Accepts any int with no range check; amounts above 2,147,483,647 cannot be held in this
     * field.
     */
    public void setDiscountAmount(int discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNowVerifyCount(int nowVerifyCount) {
        this.nowVerifyCount = nowVerifyCount;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public void setOriginalCount(int originalCount) {
        this.originalCount = originalCount;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setValidEndTime(String validEndTime) {
        this.validEndTime = validEndTime;
    }

    public void setValidStartTime(String validStartTime) {
        this.validStartTime = validStartTime;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public void setVerifyOrderId(long verifyOrderId) {
        this.verifyOrderId = verifyOrderId;
    }

    public void setVerifyTime(String verifyTime) {
        this.verifyTime = verifyTime;
    }

    public void setXmdUnionId(long xmdUnionId) {
        this.xmdUnionId = xmdUnionId;
    }
}
