/*
 * Holds four separate income amounts (intranet, member recharge, online and other) as ints that
 * default to 0. There is no total field, so any sum must be computed by the caller, and no setter
 * validates its input.
 */
package com.garvono.shop.share.bean.statistics;

public class BusinessData {

    private int intranetAmount;
    private int memberRechargeAmount;
    private int onlineIncomeAmount;
    private int otherIncomeAmount;

    public int getIntranetAmount() {
        return intranetAmount;
    }

    public int getMemberRechargeAmount() {
        return memberRechargeAmount;
    }

    public int getOnlineIncomeAmount() {
        return onlineIncomeAmount;
    }

    public int getOtherIncomeAmount() {
        return otherIncomeAmount;
    }

    public void setIntranetAmount(int intranetAmount) {
        this.intranetAmount = intranetAmount;
    }

    public void setMemberRechargeAmount(int memberRechargeAmount) {
        this.memberRechargeAmount = memberRechargeAmount;
    }

    public void setOnlineIncomeAmount(int onlineIncomeAmount) {
        this.onlineIncomeAmount = onlineIncomeAmount;
    }

    public void setOtherIncomeAmount(int otherIncomeAmount) {
        this.otherIncomeAmount = otherIncomeAmount;
    }
}
