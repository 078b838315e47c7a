/*
 * Holds four coupon counts: in delivery, expired, usable and used. They are kept as Strings, so
 * callers must parse them before doing arithmetic, and any count never set is null.
 */
package com.garvono.shop.share.bean.coupon;

public class ConsumeCount {
    /**
     * 配送中数量
     */
    private String deliveryCount;
    /**
     * 过期数量
     */
    private String expireCount;
    /**
     * 可用数量
     */
    private String useCount;
    /**
     * 已使用数量
     */
    private String usedCount;

    public String getDeliveryCount() {
        return deliveryCount;
    }

    public String getExpireCount() {
        return expireCount;
    }

    public String getUseCount() {
        return useCount;
    }

    public String getUsedCount() {
        return usedCount;
    }

    public void setDeliveryCount(String deliveryCount) {
        this.deliveryCount = deliveryCount;
    }

    public void setExpireCount(String expireCount) {
        this.expireCount = expireCount;
    }

    public void setUseCount(String useCount) {
        this.useCount = useCount;
    }

    public void setUsedCount(String usedCount) {
        this.usedCount = usedCount;
    }
}
