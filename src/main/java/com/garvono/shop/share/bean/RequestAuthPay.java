/*
 * Extends RequestBaseOrder with an auth code for a payment request and makes it Parcelable.
 * writeToParcel lets the base class write first, then appends the auth code, three amounts and the
 * coupon list. The Parcel constructor reads the same items in the same order, and that order must
 * stay the same on both sides.
 */
package com.garvono.shop.share.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RequestAuthPay extends RequestBaseOrder {

    private String authCode;

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    @Override
    public String toString() {
        // The label in this string differs from the class name; the amounts and coupon list come
        // from the base class getters.
        return "AuthPayOrderRequestBody{" +
                "originalAmount=" + getOriginalAmount() +
                ", nonDiscountAmount=" + getNonDiscountAmount() +
                ", payAmount=" + getPayAmount() +
                ", authCode=" + getAuthCode() +
                ", couponList=" + getCouponList() +
                "}";
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class writes its part first, so the Parcel constructor must call super(in)
        // before reading anything.
        super.writeToParcel(dest, flags);
        dest.writeString(this.authCode);
        dest.writeInt(getOriginalAmount());
        dest.writeInt(getNonDiscountAmount());
        dest.writeInt(getPayAmount());
        // Writing a typed list requires CouponInfo to be Parcelable; the reader rebuilds it with
        // CouponInfo.CREATOR.
        dest.writeTypedList(getCouponList());
    }

    public RequestAuthPay() {
    }

    /**
     * The amounts go through the base class setters, since their fields belong to
     * RequestBaseOrder.
     */
    public RequestAuthPay(int originalAmount,int nonDiscountAmount,int payAmount,String authCode, List<CouponInfo> couponInfoList) {
        this.authCode = authCode;
        setOriginalAmount(originalAmount);
        setNonDiscountAmount(nonDiscountAmount);
        setPayAmount(payAmount);
        setCouponList(couponInfoList);
    }

    /**
     * Reads authCode, originalAmount, nonDiscountAmount, payAmount and then the coupons, matching
     * the order of writeToParcel.
     */
    public RequestAuthPay(Parcel in) {
        super(in);
        this.authCode = in.readString();
        setOriginalAmount(in.readInt());
        setNonDiscountAmount(in.readInt());
        setPayAmount(in.readInt());
        setCouponList(in.createTypedArrayList(CouponInfo.CREATOR));
    }

    public static final Parcelable.Creator<RequestAuthPay> CREATOR = new Parcelable.Creator<RequestAuthPay>() {
        @Override
        public RequestAuthPay createFromParcel(Parcel source) {
            return new RequestAuthPay(source);
        }

        @Override
        public RequestAuthPay[] newArray(int size) {
            return new RequestAuthPay[size];
        }
    };
}
