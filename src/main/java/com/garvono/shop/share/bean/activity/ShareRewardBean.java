/*
 * Holds share-lottery limits for one activity as primitive fields with getters and setters;
 * nothing here enforces how the limits relate to each other.
 */
package com.garvono.shop.share.bean.activity;

import java.io.Serializable;

/**
 * 分享抽奖
 */

public class ShareRewardBean implements Serializable {

    /**
     * All four fields are primitives, so any not yet set read as 0 rather than null, and a caller
     * cannot tell that apart from an explicit 0.
     */
    private long activityId;//活动id
    private int activityMaxLotteryLimit;//活动的最大抽奖次数
    private int addLotteryLimit;//分享增加的抽奖次数
    private int maxLotteryLimit;//分享抽奖限制次数

    public long getActivityId() {
        return activityId;
    }

    public int getActivityMaxLotteryLimit() {
        return activityMaxLotteryLimit;
    }

    public int getAddLotteryLimit() {
        return addLotteryLimit;
    }

    public int getMaxLotteryLimit() {
        return maxLotteryLimit;
    }

    public void setActivityId(long activityId) {
        this.activityId = activityId;
    }

    public void setActivityMaxLotteryLimit(int activityMaxLotteryLimit) {
        this.activityMaxLotteryLimit = activityMaxLotteryLimit;
    }

    public void setAddLotteryLimit(int addLotteryLimit) {
        this.addLotteryLimit = addLotteryLimit;
    }

    public void setMaxLotteryLimit(int maxLotteryLimit) {
        this.maxLotteryLimit = maxLotteryLimit;
    }
}
