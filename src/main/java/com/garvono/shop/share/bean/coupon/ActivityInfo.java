/*
 * Holds one activity listing as a mutable bean: ids, a method id, a name, a status, a business id,
 * start and end times, an image URL, an item name, a price and sale price, a service time and a
 * trigger code. Every field is a boxed type or a String, so any value that was not supplied stays
 * null. Callers must check for null before unboxing.
 */
package com.garvono.shop.share.bean.coupon;

public class ActivityInfo {
    private Long activityId;
    private Integer activityMethodId;
    private String activityName;
    /**
     * Status is kept as an Integer code, and nothing in this class maps it to a label.
     */
    private Integer activityStatus;
    private Long businessId;
    private String endTime;
    private String imageUrl;
    private String itemName;
    /**
     * price and salePrice are Integer, so unboxing either one while it is null, as in int p =
     * getPrice(), throws NullPointerException.
     */
    private Integer price;
    private Integer salePrice;
    private String serviceTime;
    private String startTime;
    private String triggerCode;

    /**
     * Each getter and setter only reads or writes its field, with no validation or conversion.
     */
    public Long getActivityId() {
        return this.activityId;
    }

    public Integer getActivityMethodId() {
        return this.activityMethodId;
    }

    public String getActivityName() {
        return this.activityName;
    }

    public Integer getActivityStatus() {
        return this.activityStatus;
    }

    public Long getBusinessId() {
        return this.businessId;
    }

    public String getEndTime() {
        return this.endTime;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getItemName() {
        return this.itemName;
    }

    public Integer getPrice() {
        return this.price;
    }

    public Integer getSalePrice() {
        return this.salePrice;
    }

    public String getServiceTime() {
        return this.serviceTime;
    }

    public String getStartTime() {
        return this.startTime;
    }

    public String getTriggerCode() {
        return this.triggerCode;
    }

    public void setActivityId(Long activityId) {
        this.activityId = activityId;
    }

    public void setActivityMethodId(Integer activityMethodId) {
        this.activityMethodId = activityMethodId;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setActivityStatus(Integer activityStatus) {
        this.activityStatus = activityStatus;
    }

    public void setBusinessId(Long businessId) {
        this.businessId = businessId;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public void setSalePrice(Integer salePrice) {
        this.salePrice = salePrice;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTriggerCode(String triggerCode) {
        this.triggerCode = triggerCode;
    }
}
