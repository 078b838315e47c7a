/*
 * Holds one coupon verification record (the receiving user, business and coupon, who verified it
 * and when, plus status and usage counts) as a plain mutable bean. It does not implement
 * Parcelable, unlike the other coupon beans here, so it cannot travel as a Parcel. Each getter and
 * setter reads or writes exactly one field, with no validation.
 */
package com.garvono.shop.share.bean.coupon;

public class VerifyRecord {

    /**
     * Defaults to 0 when never set.
     */
    private long userId;//用户id

    private String nickname;//昵称
    private String avatarUrl;//头像
    private String telephone;//电话
    private String businessName;//业务名称
    private String businessType;//业务类型
    private String couponName;//优惠券名称
    private String operatorName;//核销人
    private String deliveryTime;//发放时间
    private String verifyTime;//核销时间
    private String description;//描述
    private String status;//状态描述
    /**
     * The numeric code and the status text are set separately, and nothing here keeps the two
     * consistent.
     */
    private int statusCode;//状态编码
    private int totalCount;//项目总次数
    private int usedCount;//已使用次数
    /**
     * This is stored, not computed from totalCount minus usedCount. For example, setting
     * totalCount 10 and usedCount 3 leaves surplusCount at 0 until setSurplusCount is called.
     */
    private int surplusCount;//剩余次数

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getBusinessType() {
        return businessType;
    }

    public String getCouponName() {
        return couponName;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public String getDescription() {
        return description;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getStatus() {
        return status;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public int getSurplusCount() {
        return surplusCount;
    }

    public String getTelephone() {
        return telephone;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getUsedCount() {
        return usedCount;
    }

    public long getUserId() {
        return userId;
    }

    public String getVerifyTime() {
        return verifyTime;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * Accepts any value, including negatives or values above totalCount.
     */
    public void setSurplusCount(int surplusCount) {
        this.surplusCount = surplusCount;
    }

    /**
     * The string is stored exactly as given, with no formatting or validation.
     */
    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setUsedCount(int usedCount) {
        this.usedCount = usedCount;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setVerifyTime(String verifyTime) {
        this.verifyTime = verifyTime;
    }
}
