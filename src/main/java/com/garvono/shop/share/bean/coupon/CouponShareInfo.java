/*
 * Carries the values needed to share a single coupon: a share link, coupon and business names,
 * several int amounts and counts, and a multiple-deduction flag, all exposed through plain getters
 * and setters. No method checks or relates these values, so any consistency between them depends
 * on whoever fills the object.
 */
package com.garvono.shop.share.bean.coupon;

public class CouponShareInfo {

    private String shareLink;
    /**
     * salePrice and businessSalePrice are independent int fields; nothing here derives one from
     * the other.
     */
    private int salePrice;
    private String couponName;
    private String businessName;
    private int discountAmount;
    private int thresholdAmount;
    private int originalAmount;
    /**
     * businessId is a long while the amounts are int, so an id beyond the int range still fits.
     */
    private long businessId;
    private int totalUseCount;
    private boolean multipleDeduction;
    private int businessSalePrice;

    public String getShareLink() {
        return shareLink;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public int getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(int salePrice) {
        this.salePrice = salePrice;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public int getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(int discountAmount) {
        this.discountAmount = discountAmount;
    }

    public int getThresholdAmount() {
        return thresholdAmount;
    }

    public void setThresholdAmount(int thresholdAmount) {
        this.thresholdAmount = thresholdAmount;
    }

    public int getOriginalAmount() {
        return originalAmount;
    }

    public void setOriginalAmount(int originalAmount) {
        this.originalAmount = originalAmount;
    }

    public long getBusinessId() {
        return businessId;
    }

    public void setBusinessId(long businessId) {
        this.businessId = businessId;
    }

    public int getTotalUseCount() {
        return totalUseCount;
    }

    public void setTotalUseCount(int totalUseCount) {
        this.totalUseCount = totalUseCount;
    }

    /**
     * This getter uses the get prefix rather than the is prefix CouponListInfo uses for its own
     * multipleDeduction flag, so code moving between the two classes needs a different method
     * name.
     */
    public boolean getMultipleDeduction() {
        return multipleDeduction;
    }

    public void setMultipleDeduction(boolean multipleDeduction) {
        this.multipleDeduction = multipleDeduction;
    }

    public int getBusinessSalePrice() {
        return businessSalePrice;
    }

    public void setBusinessSalePrice(int businessSalePrice) {
        this.businessSalePrice = businessSalePrice;
    }
}
