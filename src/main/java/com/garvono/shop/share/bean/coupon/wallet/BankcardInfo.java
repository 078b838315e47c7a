/*
 * Carries a bank card result: the card number, a picture value, a URL and an integer result code,
 * each kept exactly as set. Its name differs only in letter case from the BankCardInfo class
 * nested in WalletWithdrawSetting, which has different fields.
 */
package com.garvono.shop.share.bean.coupon.wallet;

public class BankcardInfo {
    private String bankCardNo;
    private String bankCardPic;
    private String bankCardUrl;
    private int resultCode;

    public String getBankCardNo() {
        return bankCardNo;
    }

    public String getBankCardPic() {
        return bankCardPic;
    }

    public String getBankCardUrl() {
        return bankCardUrl;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public void setBankCardPic(String bankCardPic) {
        this.bankCardPic = bankCardPic;
    }

    public void setBankCardUrl(String bankCardUrl) {
        this.bankCardUrl = bankCardUrl;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }
}
