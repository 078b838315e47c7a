/*
 * Plain holder for an SMS balance: amount, club id, phone and a QR code URL. It has getters and
 * setters only, with no serialization interface and no logic, so unset numbers read as zero and
 * strings as null.
 */
package com.garvono.shop.share.bean.customer;

public class SmsBalance {
    private int amount;
    private long clubId;
    private String phone;
    private String qrcodeUrl;

    public int getAmount() {
        return amount;
    }

    public long getClubId() {
        return clubId;
    }

    public String getPhone() {
        return phone;
    }

    public String getQrcodeUrl() {
        return qrcodeUrl;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setClubId(long clubId) {
        this.clubId = clubId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setQrcodeUrl(String qrcodeUrl) {
        this.qrcodeUrl = qrcodeUrl;
    }
}
