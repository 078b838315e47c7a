/*
 * Serializable holder for four customer counts: activity, all, arrived and call-share. It has only
 * getters and setters, with no logic, so the default values stay zero until set.
 */
package com.garvono.shop.share.bean.customer;

import java.io.Serializable;

public class CustomerStatData implements Serializable {
    private int activityCount;
    private int allCount;
    private int arriveCount;
    private int callshareCount;

    public int getActivityCount() {
        return activityCount;
    }

    public int getAllCount() {
        return allCount;
    }

    public int getArriveCount() {
        return arriveCount;
    }

    public int getCallShareCount() {
        return callshareCount;
    }

    public void setActivityCount(int activityCount) {
        this.activityCount = activityCount;
    }

    public void setAllCount(int allCount) {
        this.allCount = allCount;
    }

    public void setArriveCount(int arriveCount) {
        this.arriveCount = arriveCount;
    }

    public void setCallShareCount(int callshareCount) {
        this.callshareCount = callshareCount;
    }
}
