/*
 * Carries an identity card result: card number, holder name, a picture value, a URL, an integer
 * result code, and validity and expiry dates held as strings. Every accessor simply reads or
 * replaces one field.
 */
package com.garvono.shop.share.bean.coupon.wallet;

public class IDCardInfo {
    /**
     * Dates are kept as raw strings, so this class parses and checks no format.
     */
    private String expireDate;
    private String idCardNo;
    private String idCardPic;
    private String idCardUrl;
    private String name;
    /**
     * This is the same int result code shape as in BankcardInfo, and its values are not
     * interpreted in this class.
     */
    private int resultCode;
    private String validDate;

    public String getExpireDate() {
        return expireDate;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public String getIdCardPic() {
        return idCardPic;
    }

    public String getIdCardUrl() {
        return idCardUrl;
    }

    public String getName() {
        return name;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getValidDate() {
        return validDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public void setIdCardPic(String idCardPic) {
        this.idCardPic = idCardPic;
    }

    public void setIdCardUrl(String idCardUrl) {
        this.idCardUrl = idCardUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }
}
