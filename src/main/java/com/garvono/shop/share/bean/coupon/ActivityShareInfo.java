/*
 * Adds the data for sharing an activity on top of CouponShareInfo. It holds activity and coupon
 * ids, a discount rule id and description, a method id and name, a time window, a trigger code, a
 * business type, and message settings made of an amount, a template id and template parameters.
 * The class only stores and returns these values.
 */
package com.garvono.shop.share.bean.coupon;

import java.util.Map;

/**
 * Members inherited from CouponShareInfo come first, and the fields below are added to them.
 */
public class ActivityShareInfo extends CouponShareInfo {
    /**
     * The ids here are primitive longs, so an id that was never set reads as 0 and cannot be told
     * apart from a real 0.
     */
    private long activityId;
    private String activityName;
    private String businessType;
    private long couponDiscountRuleId;
    private long couponId;
    private String discountRuleDescription;
    private String endTime;
    /**
     * This is a primitive int, so it reads 0 until it is set.
     */
    private int messageAmount;
    private long messageTemplateId;
    /**
     * Template parameters are keyed by Integer. The getter returns this stored map itself, so
     * changes made through it show up in this object.
     */
    private Map<Integer, String> messageTemplateParam;
    private long methodId;
    private String methodName;
    private String startTime;
    private String triggerCode;

    public long getActivityId() {
        return activityId;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getBusinessType() {
        return businessType;
    }

    public long getCouponDiscountRuleId() {
        return couponDiscountRuleId;
    }

    public long getCouponId() {
        return couponId;
    }

    public String getDiscountRuleDescription() {
        return discountRuleDescription;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getMessageAmount() {
        return messageAmount;
    }

    public long getMessageTemplateId() {
        return messageTemplateId;
    }

    public Map<Integer, String> getMessageTemplateParam() {
        return messageTemplateParam;
    }

    public long getMethodId() {
        return methodId;
    }

    public String getMethodName() {
        return methodName;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTriggerCode() {
        return triggerCode;
    }

    public void setActivityId(long activityId) {
        this.activityId = activityId;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setCouponDiscountRuleId(long couponDiscountRuleId) {
        this.couponDiscountRuleId = couponDiscountRuleId;
    }

    public void setCouponId(long couponId) {
        this.couponId = couponId;
    }

    public void setDiscountRuleDescription(String discountRuleDescription) {
        this.discountRuleDescription = discountRuleDescription;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setMessageAmount(int messageAmount) {
        this.messageAmount = messageAmount;
    }

    public void setMessageTemplateId(long messageTemplateId) {
        this.messageTemplateId = messageTemplateId;
    }

    public void setMessageTemplateParam(Map<Integer, String> messageTemplateParam) {
        this.messageTemplateParam = messageTemplateParam;
    }

    public void setMethodId(long methodId) {
        this.methodId = methodId;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTriggerCode(String triggerCode) {
        this.triggerCode = triggerCode;
    }
}
