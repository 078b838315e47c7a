/*
 * Holds one discount entry as plain fields with getter and setter pairs. Every getter returns its
 * field unchanged except getTemplateName, which turns a null or empty name into an empty string so
 * callers need no null check. Unset ints read as 0, and other unset strings read as null.
 */
package com.garvono.shop.share.bean.order;

import android.text.TextUtils;

public class DiscountListBean {
    private int amount;//价格
    private String businessName;//商家名称
    private String businessType;//商家类型
    /**
     * couponRemainAmount and totalCount are independent ints, and no method here checks that the
     * remaining count stays within the total.
     */
    private int couponRemainAmount;//权益券剩余次数
    private String deliveryTime;//投放时间
    private String description;
    /**
     * objectId is an int here, so values beyond the int range cannot be held.
     */
    private int objectId;
    private String sellerId;//商家id
    private String sellerName;//卖家昵称
    private String sellerSerialNo;//卖家编号
    private String templateName;//活动名
    private int totalCount;//券总数
    /**
     * type and typeCode are set separately, and nothing keeps the text and its code in agreement.
     */
    private String type;//投放类型
    private int typeCode;//投放类型code
    private String validEndTime;//有效期

    public int getAmount() {
        return amount;
    }

    public String getBusinessName() {

        // Returns the stored name, which may be null, unlike the template name.
        return businessName;
    }

    public String getBusinessType() {
        return businessType;
    }

    public int getCouponRemainAmount() {
        return couponRemainAmount;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public String getDescription() {
        return description;
    }

    public int getObjectId() {
        return objectId;
    }

    public String getSellerId() {
        return sellerId;
    }

    public String getSellerName() {
        return sellerName;
    }

    public String getSellerSerialNo() {
        return sellerSerialNo;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so both come back as "". For example, after
     * setTemplateName(null) this returns "", while any non-empty name is returned as it is.
     */
    public String getTemplateName() {
        return TextUtils.isEmpty(templateName) ? "" : templateName;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public String getType() {
        return type;
    }

    public int getTypeCode() {
        return typeCode;
    }

    public String getValidEndTime() {
        return validEndTime;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setCouponRemainAmount(int couponRemainAmount) {
        this.couponRemainAmount = couponRemainAmount;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setObjectId(int objectId) {
        this.objectId = objectId;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public void setSellerSerialNo(String sellerSerialNo) {
        this.sellerSerialNo = sellerSerialNo;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeCode(int typeCode) {
        this.typeCode = typeCode;
    }

    public void setValidEndTime(String validEndTime) {
        this.validEndTime = validEndTime;
    }
}
