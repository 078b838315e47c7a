/*
 * Describes one customer in a coupon verification result: an avatar URL, an integer reward amount
 * and an integer status, held as plain properties. The status values carry no meaning inside this
 * class.
 */
package com.garvono.shop.share.bean.coupon.wallet;

public class VerifyCouponCustomer {
    private String consumerAvatarUrl;
    private int rewardAmount;
    private int status;

    public String getConsumerAvatarUrl() {
        return consumerAvatarUrl;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public int getStatus() {
        return status;
    }

    public void setConsumerAvatarUrl(String consumerAvatarUrl) {
        this.consumerAvatarUrl = consumerAvatarUrl;
    }

    public void setRewardAmount(int rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
