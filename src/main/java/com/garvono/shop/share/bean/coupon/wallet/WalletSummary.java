/*
 * Summarizes a wallet as plain properties: a balance and a withdrawable amount as ints, a binding
 * name, and an int withdrawal method. Nothing here ties the two amounts together, so the
 * withdrawable amount is not capped at the balance.
 */
package com.garvono.shop.share.bean.coupon.wallet;

public class WalletSummary {
    private int balance;
    private String bindingName;
    private int withdrawableAmount;
    private int withdrawalMethod;

    public int getBalance() {
        return balance;
    }

    public String getBindingName() {
        return bindingName;
    }

    public int getWithdrawableAmount() {
        return withdrawableAmount;
    }

    public int getWithdrawalMethod() {
        return withdrawalMethod;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public void setBindingName(String bindingName) {
        this.bindingName = bindingName;
    }

    public void setWithdrawableAmount(int withdrawableAmount) {
        this.withdrawableAmount = withdrawableAmount;
    }

    public void setWithdrawalMethod(int withdrawalMethod) {
        this.withdrawalMethod = withdrawalMethod;
    }
}
