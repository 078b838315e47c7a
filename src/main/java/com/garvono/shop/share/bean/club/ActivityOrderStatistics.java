/*
 * Holds four int totals for chosen activity orders and verifications, two counts and two amounts,
 * each set and read independently.
 */
package com.garvono.shop.share.bean.club;

/**
 * 活动订单统计
 */

public class ActivityOrderStatistics {
    /**
     * Counts and amounts are not tied together: for example, chosenOrderCount can be 0 while
     * totalChosenOrderAmount holds a value, since nothing compares them.
     */
    private int chosenActivityVerifyCount;
    private int chosenOrderCount;
    private int totalChosenActivityVerifyAmount;
    private int totalChosenOrderAmount;

    public int getChosenActivityVerifyCount() {
        return chosenActivityVerifyCount;
    }

    public int getChosenOrderCount() {
        return chosenOrderCount;
    }

    public int getTotalChosenActivityVerifyAmount() {
        return totalChosenActivityVerifyAmount;
    }

    public int getTotalChosenOrderAmount() {
        return totalChosenOrderAmount;
    }

    /**
     * Setters take any int without range checks; unset values read as 0.
     */
    public void setChosenActivityVerifyCount(int chosenActivityVerifyCount) {
        this.chosenActivityVerifyCount = chosenActivityVerifyCount;
    }

    public void setChosenOrderCount(int chosenOrderCount) {
        this.chosenOrderCount = chosenOrderCount;
    }

    public void setTotalChosenActivityVerifyAmount(int totalChosenActivityVerifyAmount) {
        this.totalChosenActivityVerifyAmount = totalChosenActivityVerifyAmount;
    }

    public void setTotalChosenOrderAmount(int totalChosenOrderAmount) {
        this.totalChosenOrderAmount = totalChosenOrderAmount;
    }
}
