/*
 * Stores three long counters with getters and setters only. Nothing is derived, and each setter
 * keeps any value it is given, including negatives. The long type leaves room for totals beyond
 * the int range.
 */
package com.garvono.shop.share.bean.coupon;

/**
 * 营销页面数据
 */
public class RpMarketingData {
    // 营销在线活动数
    private long activityOnlineCount;
    // 累计发放
    private long deliveryCount;
    // 累计使用
    private long usedCount;

    public long getActivityOnlineCount() {
        return activityOnlineCount;
    }

    public void setActivityOnlineCount(long activityOnlineCount) {
        this.activityOnlineCount = activityOnlineCount;
    }

    public long getDeliveryCount() {
        return deliveryCount;
    }

    public void setDeliveryCount(long deliveryCount) {
        this.deliveryCount = deliveryCount;
    }

    public long getUsedCount() {
        return usedCount;
    }

    public void setUsedCount(long usedCount) {
        this.usedCount = usedCount;
    }
}
