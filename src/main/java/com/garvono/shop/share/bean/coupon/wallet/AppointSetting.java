/*
 * Holds reward settings as plain mutable properties: two integer reward amounts, one for new users
 * and one for normal users, plus two display titles. Each getter returns its stored field and each
 * setter overwrites it, with no checks.
 */
package com.garvono.shop.share.bean.coupon.wallet;

public class AppointSetting {
    /**
     * These two amounts are protected rather than private, so subclasses such as
     * AppointSettingDetail can read and write them directly.
     */
    protected int newUserRewardAmount;
    protected int normalUserRewardAmount;
    private String rewardTitle;
    private String withdrawableTitle;

    public int getNewUserRewardAmount() {
        return newUserRewardAmount;
    }

    public int getNormalUserRewardAmount() {
        return normalUserRewardAmount;
    }

    public String getRewardTitle() {
        return rewardTitle;
    }

    public String getWithdrawableTitle() {
        return withdrawableTitle;
    }

    public void setNewUserRewardAmount(int newUserRewardAmount) {
        this.newUserRewardAmount = newUserRewardAmount;
    }

    public void setNormalUserRewardAmount(int normalUserRewardAmount) {
        this.normalUserRewardAmount = normalUserRewardAmount;
    }

    public void setRewardTitle(String rewardTitle) {
        this.rewardTitle = rewardTitle;
    }

    public void setWithdrawableTitle(String withdrawableTitle) {
        this.withdrawableTitle = withdrawableTitle;
    }
}
