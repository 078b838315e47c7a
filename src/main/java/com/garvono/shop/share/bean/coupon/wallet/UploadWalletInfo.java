/*
 * Gathers the identity and bank details a user submits for a wallet, all as strings, and lets them
 * travel between Android components as a Parcelable. writeToParcel writes the eleven fields in a
 * fixed order, and both the Parcel constructor (used by CREATOR) and readFromParcel read them back
 * in that same order. The order is the only link between writer and readers: adding, removing or
 * reordering a field means changing all three lists together, or values land in the wrong fields.
 */
package com.garvono.shop.share.bean.coupon.wallet;

import android.os.Parcel;
import android.os.Parcelable;

public class UploadWalletInfo implements Parcelable {

    private String idCardNo; //身份证号
    private String idCardName; //姓名
    private String idCardFront; //身份证正面
    private String idCardBack; //身份证反面
    private String bankCardFront; //银行卡
    private String bankCardNo; //银行账号
    private String bankCode;
    private String bankPhone; //银行预留手机号
    private String idCardDate; //身份证有效日期
    private String contactPhone; //联系方式
    private String bankBranchName;

    /**
     * This no-argument constructor builds an instance field by field through the setters; every
     * field starts null.
     */
    public UploadWalletInfo() {
    }

    /**
     * Returns 0 because the flattened form holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getBankBranchName() {
        return bankBranchName;
    }

    public String getBankCardFront() {
        return bankCardFront;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBankPhone() {
        return bankPhone;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getIdCardBack() {
        return idCardBack;
    }

    public String getIdCardDate() {
        return idCardDate;
    }

    public String getIdCardFront() {
        return idCardFront;
    }

    public String getIdCardName() {
        return idCardName;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    /**
     * Refills this existing instance from a parcel, reading in the same order as writeToParcel
     * writes; the parcel must be positioned at the start of this object's data.
     */
    public void readFromParcel(Parcel in) {
        idCardNo = in.readString();
        idCardName = in.readString();
        idCardFront = in.readString();
        idCardBack = in.readString();
        bankCardFront = in.readString();
        bankCardNo = in.readString();
        bankCode = in.readString();
        bankPhone = in.readString();
        idCardDate = in.readString();
        contactPhone = in.readString();
        bankBranchName = in.readString();
    }

    public void setBankBranchName(String bankBranchName) {
        this.bankBranchName = bankBranchName;
    }

    public void setBankCardFront(String bankCardFront) {
        this.bankCardFront = bankCardFront;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankPhone(String bankPhone) {
        this.bankPhone = bankPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setIdCardBack(String idCardBack) {
        this.idCardBack = idCardBack;
    }

    public void setIdCardDate(String idCardDate) {
        this.idCardDate = idCardDate;
    }

    public void setIdCardFront(String idCardFront) {
        this.idCardFront = idCardFront;
    }

    public void setIdCardName(String idCardName) {
        this.idCardName = idCardName;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(idCardNo);
        dest.writeString(idCardName);
        dest.writeString(idCardFront);
        dest.writeString(idCardBack);
        dest.writeString(bankCardFront);
        dest.writeString(bankCardNo);
        dest.writeString(bankCode);
        dest.writeString(bankPhone);
        dest.writeString(idCardDate);
        dest.writeString(contactPhone);
        dest.writeString(bankBranchName);
    }

    /**
     * Parcelable requires this creator; createFromParcel delegates to the Parcel constructor and
     * newArray returns an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<UploadWalletInfo> CREATOR = new Parcelable.Creator<UploadWalletInfo>() {
        @Override
        public UploadWalletInfo createFromParcel(Parcel in) {
            return new UploadWalletInfo(in);
        }

        @Override
        public UploadWalletInfo[] newArray(int size) {
            return new UploadWalletInfo[size];
        }
    };

    /**
     * Reads the eleven strings in the writer's order; for example, the fifth string read lands in
     * bankCardFront because writeToParcel writes bankCardFront fifth.
     */
    public UploadWalletInfo(Parcel in) {
        idCardNo = in.readString();
        idCardName = in.readString();
        idCardFront = in.readString();
        idCardBack = in.readString();
        bankCardFront = in.readString();
        bankCardNo = in.readString();
        bankCode = in.readString();
        bankPhone = in.readString();
        idCardDate = in.readString();
        contactPhone = in.readString();
        bankBranchName = in.readString();
    }
}
