/*
 * Holds the details of one marketing campaign record as plain fields with getters and setters and
 * no logic. Most values are kept as Strings, including amounts such as commissionAmount and
 * salePrice and counts such as totalCount. Callers must parse or format these themselves, and only
 * id, statusCode, deliveryCount and verifyCount are numeric. Some fields are declared after the
 * totalUseCount accessors, which Java permits. Declaration order has no effect here because none
 * of the fields has an initializer.
 */
package com.garvono.shop.share.bean.coupon;

public class MarketingDetailInfo {

    private long id;
    private String name;
    private String businessName;
    private String couponName;
    private String deliveryLimit;
    /**
     * The status text and statusCode are independent fields; no code here keeps them in agreement.
     */
    private String status;
    private int statusCode;
    /**
     * All time values are plain Strings with no format enforced, so comparing start and end times
     * requires parsing them first.
     */
    private String onlineTime;
    private String startTime;
    private String endTime;
    private String description;
    private String couponContent;
    /**
     * commissionAmount is a String, unlike the int amounts in CouponShareInfo, so arithmetic on it
     * needs an explicit parse that can fail on null, empty or non-numeric text.
     */
    private String commissionAmount;
    private String createTime;
    /**
     * deliveryCount is an int while totalCount and totalUseCount are Strings, so combining them in
     * one calculation needs a conversion.
     */
    private int deliveryCount;
    private String totalUseCount;

    public String getTotalUseCount() {
        return totalUseCount;
    }

    public void setTotalUseCount(String totalUseCount) {
        this.totalUseCount = totalUseCount;
    }

    /**
     * verifyCount starts at zero when unset, while the String fields that follow start as null.
     */
    private int verifyCount;
    private String salePrice;
    private String totalCount;
    private String triggerCode;
    private String useDescription;
    private String validDay;
    /**
     * thresholdAmount is a String here but an int in CouponShareInfo, so moving a value between
     * the two classes needs a conversion.
     */
    private String thresholdAmount;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getDeliveryLimit() {
        return deliveryLimit;
    }

    public void setDeliveryLimit(String deliveryLimit) {
        this.deliveryLimit = deliveryLimit;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getOnlineTime() {
        return onlineTime;
    }

    public void setOnlineTime(String onlineTime) {
        this.onlineTime = onlineTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCouponContent() {
        return couponContent;
    }

    public void setCouponContent(String couponContent) {
        this.couponContent = couponContent;
    }

    public String getCommissionAmount() {
        return commissionAmount;
    }

    public void setCommissionAmount(String commissionAmount) {
        this.commissionAmount = commissionAmount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getDeliveryCount() {
        return deliveryCount;
    }

    public void setDeliveryCount(int deliveryCount) {
        this.deliveryCount = deliveryCount;
    }



    public int getVerifyCount() {
        return verifyCount;
    }

    public void setVerifyCount(int verifyCount) {
        this.verifyCount = verifyCount;
    }

    /**
     * Returns the raw String, which is null if never set; callers that need a number must parse
     * it.
     */
    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public String getTriggerCode() {
        return triggerCode;
    }

    public void setTriggerCode(String triggerCode) {
        this.triggerCode = triggerCode;
    }

    public String getUseDescription() {
        return useDescription;
    }

    public void setUseDescription(String useDescription) {
        this.useDescription = useDescription;
    }

    /**
     * validDay is kept as text; no unit or range is checked here.
     */
    public String getValidDay() {
        return validDay;
    }

    public void setValidDay(String validDay) {
        this.validDay = validDay;
    }

    public String getThresholdAmount() {
        return thresholdAmount;
    }

    public void setThresholdAmount(String thresholdAmount) {
        this.thresholdAmount = thresholdAmount;
    }
}
