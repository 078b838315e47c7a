/*
 * Carries the figures shown on the member statistics screen: balances, registration counts over
 * several windows, recharge, gift and consume totals, and the head count. Every field is a
 * primitive int, so a value the source omits reads as 0 rather than null. Nothing is computed
 * here; each getter returns exactly what was set.
 */
package com.garvono.shop.share.bean.member;

/**
 * 会员界面统计数据
 */

public class MemberDataStatistics {
    private int mainBalance;        //主余额
    private int giftBalance;        //赠予余额
    /**
     * totalAmount is stored as set. The class never sums mainBalance and giftBalance into it, so a
     * caller that changes either balance must also set the total.
     */
    private int totalAmount;        //合计
    private int todayCount;         //今日注册
    private int yesterdayCount;     //昨日注册
    /**
     * The four registration counts are independent values, each set separately. No relation
     * between the windows is enforced or derived here.
     */
    private int sevenDaysCount;     //近7天注册
    private int thirtyDaysCount;    //近30天注册
    private int totalRechargeAmount; //总充值金额
    private int totalGiftAmount;    //总赠送金额
    /**
     * confirmedAmount and totalConsumeAmount are separate fields. confirmedAmount is not computed
     * from the total, and no relation between them is checked.
     */
    private int confirmedAmount;    //已消费金额，已确认的消费
    private int totalConsumeAmount; //总消费
    /**
     * Every field here is an int, so each count and amount ranges up to 2,147,483,647.
     */
    private int headCount;          //总人数

    public int getConfirmedAmount() {
        return confirmedAmount;
    }

    public int getGiftBalance() {
        return giftBalance;
    }

    public int getHeadCount() {
        return headCount;
    }

    public int getMainBalance() {
        return mainBalance;
    }

    public int getSevenDaysCount() {
        return sevenDaysCount;
    }

    public int getThirtyDaysCount() {
        return thirtyDaysCount;
    }

    public int getTodayCount() {
        return todayCount;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public int getTotalConsumeAmount() {
        return totalConsumeAmount;
    }

    public int getTotalGiftAmount() {
        return totalGiftAmount;
    }

    public int getTotalRechargeAmount() {
        return totalRechargeAmount;
    }

    public int getYesterdayCount() {
        return yesterdayCount;
    }

    public void setConfirmedAmount(int confirmedAmount) {
        this.confirmedAmount = confirmedAmount;
    }

    public void setGiftBalance(int giftBalance) {
        this.giftBalance = giftBalance;
    }

    public void setHeadCount(int headCount) {
        this.headCount = headCount;
    }

    public void setMainBalance(int mainBalance) {
        this.mainBalance = mainBalance;
    }

    public void setSevenDaysCount(int sevenDaysCount) {
        this.sevenDaysCount = sevenDaysCount;
    }

    public void setThirtyDaysCount(int thirtyDaysCount) {
        this.thirtyDaysCount = thirtyDaysCount;
    }

    public void setTodayCount(int todayCount) {
        this.todayCount = todayCount;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalConsumeAmount(int totalConsumeAmount) {
        this.totalConsumeAmount = totalConsumeAmount;
    }

    public void setTotalGiftAmount(int totalGiftAmount) {
        this.totalGiftAmount = totalGiftAmount;
    }

    public void setTotalRechargeAmount(int totalRechargeAmount) {
        this.totalRechargeAmount = totalRechargeAmount;
    }

    public void setYesterdayCount(int yesterdayCount) {
        this.yesterdayCount = yesterdayCount;
    }
}
