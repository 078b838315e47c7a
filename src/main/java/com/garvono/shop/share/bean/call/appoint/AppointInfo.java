/*
 * Carries one appointment's summary as plain fields that are set and read through accessors.
 * Status is the one field not returned as stored: setStatus keeps the raw int code, and getStatus
 * turns it into a StatusAppoint on each call, so a code the enum lacks reads back as UNKNOWN.
 * Times stay as strings and are never parsed.
 */
package com.garvono.shop.share.bean.call.appoint;

/**
 * 预约概要信息
 */

public class AppointInfo {
    /**
     * Unset long ids such as businessId, consumerUserId and orderId read as 0, the Java default.
     */
    private long businessId;
    private String consumerAvatarUrl;
    private String consumerNickname;
    private long consumerUserId;
    /**
     * All time fields are kept as the strings given, with no parsing or format check here, so
     * ordering or comparing them is left to callers.
     */
    private String expireTime;//预约单过期时间
    private String modifyTime;//预约单变更时间
    private String operatorName;//预约单变更操作人名称
    private long orderId;//订单id
    private String payTime;//付款时间

    private String phoneNumber;//手机号码
    private String refundTime;//退款时间
    /**
     * Raw status code: for example setStatus(5) later reads back as EXPIRED, and setStatus(99)
     * reads back as UNKNOWN.
     */
    private int status;//状态

    private String techNickname;

    public long getBusinessId() {
        return businessId;
    }

    public String getConsumerAvatarUrl() {
        return consumerAvatarUrl;
    }

    public String getConsumerNickname() {
        return consumerNickname;
    }

    public long getConsumerUserId() {
        return consumerUserId;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public long getOrderId() {
        return orderId;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getRefundTime() {
        return refundTime;
    }

    /**
     * Converts on every call by scanning the StatusAppoint values, so no getter exposes the raw
     * int.
     */
    public StatusAppoint getStatus() {
        return StatusAppoint.getAppointmentStatus(status);
    }

    public String getTechNickname() {
        return techNickname;
    }

    public void setBusinessId(long businessId) {
        this.businessId = businessId;
    }

    public void setConsumerAvatarUrl(String consumerAvatarUrl) {
        this.consumerAvatarUrl = consumerAvatarUrl;
    }

    public void setConsumerNickname(String consumerNickname) {
        this.consumerNickname = consumerNickname;
    }

    public void setConsumerUserId(long consumerUserId) {
        this.consumerUserId = consumerUserId;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setRefundTime(String refundTime) {
        this.refundTime = refundTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTechNickname(String techNickname) {
        this.techNickname = techNickname;
    }
}
