/*
 * Describes where a wallet can withdraw to: an int withdrawal method, a payment code URL and a
 * list of bank cards of the nested BankCardInfo type. The nested class holds one account's number,
 * branch name, a string accountIn, a long business id and two int flags, activate and status.
 */
package com.garvono.shop.share.bean.coupon.wallet;

import java.util.List;

public class WalletWithdrawSetting {

    private List<BankCardInfo> bankCardList;
    private String paymentCodeUrl;
    private int withdrawalMethod;

    /**
     * Returns the stored list itself, not a copy, so changes made through the returned list show
     * up in this object; it is null until set.
     */
    public List<BankCardInfo> getBankCardList() {
        return bankCardList;
    }

    public String getPaymentCodeUrl() {
        return paymentCodeUrl;
    }

    public int getWithdrawalMethod() {
        return withdrawalMethod;
    }

    public void setBankCardList(List<BankCardInfo> bankCardList) {
        this.bankCardList = bankCardList;
    }

    public void setPaymentCodeUrl(String paymentCodeUrl) {
        this.paymentCodeUrl = paymentCodeUrl;
    }

    public void setWithdrawalMethod(int withdrawalMethod) {
        this.withdrawalMethod = withdrawalMethod;
    }

    /**
     * A static nested class, so instances need no enclosing WalletWithdrawSetting. Its name
     * differs only in letter case from the top-level BankcardInfo in this package.
     */
    public static class BankCardInfo {

        private String accountIn;
        private int activate;
        private String bankAccountNo;
        private String bankBranchName;
        private long businessId;
        private int status;

        public String getAccountIn() {
            return accountIn;
        }

        public int getActivate() {
            return activate;
        }

        public String getBankAccountNo() {
            return bankAccountNo;
        }

        public String getBankBranchName() {
            return bankBranchName;
        }

        public long getBusinessId() {
            return businessId;
        }

        public int getStatus() {
            return status;
        }

        public void setAccountIn(String accountIn) {
            this.accountIn = accountIn;
        }

        public void setActivate(int activate) {
            this.activate = activate;
        }

        public void setBankAccountNo(String bankAccountNo) {
            this.bankAccountNo = bankAccountNo;
        }

        public void setBankBranchName(String bankBranchName) {
            this.bankBranchName = bankBranchName;
        }

        public void setBusinessId(long businessId) {
            this.businessId = businessId;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
