/*
 * Represents one entry in a wallet balance history: the change amount and its type, a business
 * type, the resulting balance, a status, a title, a long id and a creation time kept as a string.
 * The class does no arithmetic, so currentBalance is whatever was set and is not derived from
 * balanceChangeAmount.
 */
package com.garvono.shop.share.bean.coupon.wallet;

public class WalletWithdrawRecord {
    private int balanceChangeAmount;
    private int balanceChangeType;
    private int businessType;
    /**
     * The creation time is kept as a string, so this class does not sort or compare records by
     * time.
     */
    private String createTime;
    private int currentBalance;
    private long id;
    private int status;
    private String title;

    public int getBalanceChangeAmount() {
        return balanceChangeAmount;
    }

    public int getBalanceChangeType() {
        return balanceChangeType;
    }

    public int getBusinessType() {
        return businessType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getCurrentBalance() {
        return currentBalance;
    }

    public long getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public void setBalanceChangeAmount(int balanceChangeAmount) {
        this.balanceChangeAmount = balanceChangeAmount;
    }

    public void setBalanceChangeType(int balanceChangeType) {
        this.balanceChangeType = balanceChangeType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCurrentBalance(int currentBalance) {
        this.currentBalance = currentBalance;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
