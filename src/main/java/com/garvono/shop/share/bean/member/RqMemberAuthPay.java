/*
 * Member authorized-payment request that adds seller, account and customer fields to
 * RequestAuthPay and carries them through Parcel. writeToParcel lets the parent write first, then
 * appends this class's fields. After those it writes the auth code, three amounts and the coupon
 * list, taken through inherited getters. The Parcel constructor calls super(in) and reads back in
 * that same sequence, so the two must be kept in step.
 */
package com.garvono.shop.share.bean.member;

import android.os.Parcel;

import com.garvono.shop.share.bean.RequestAuthPay;
import com.garvono.shop.share.bean.RequestBaseOrder;

/**
 * 会员授权支付请求数据类
 */

public class RqMemberAuthPay extends RequestAuthPay {
    private long sellerId;//商家id
    private long accountId;//会员账户id
    /**
     * packageId and bookkeepingTypeId are boxed so that null can mean not given; writeValue and
     * readValue keep that null across the Parcel.
     */
    private Long packageId;//	套餐id
    private Long bookkeepingTypeId;//  记账类型id
    private String phone;//  顾客手机号
    private String nickname;//  昵称
    private String consumePassword;//  消费密码
    private int giftAmount;//	赠送金额
    private int commissionAmount;//	总的提成

    private String consumeVerifyType;//消费凭据类型

    /**
     * Left empty so a request can be built up through setters.
     */
    public RqMemberAuthPay() {
    }

    public RqMemberAuthPay(Parcel in) {
        super(in);
        sellerId = in.readLong();
        accountId = in.readLong();
        // readValue returns a Long or null, so the cast keeps an absent id as null rather than
        // turning it into 0.
        packageId = (Long) in.readValue(Long.class.getClassLoader());
        bookkeepingTypeId = (Long) in.readValue(Long.class.getClassLoader());
        phone = in.readString();
        nickname = in.readString();
        consumePassword = in.readString();
        giftAmount = in.readInt();
        commissionAmount = in.readInt();
        consumeVerifyType = in.readString();
        // These values go in through inherited setters and are read at the same position where
        // writeToParcel appends them, after this class's own fields.
        setAuthCode(in.readString());
        setOriginalAmount(in.readInt());
        setNonDiscountAmount(in.readInt());
        setPayAmount(in.readInt());
        // A coupon list written as null comes back null, because writeTypedList stores a negative
        // count for a null list.
        setCouponList(in.createTypedArrayList(RequestBaseOrder.CouponInfo.CREATOR));
    }

    /**
     * Android rebuilds requests through this field, which delegates to the Parcel constructor.
     */
    public static final Creator<RqMemberAuthPay> CREATOR = new Creator<RqMemberAuthPay>() {
        @Override
        public RqMemberAuthPay createFromParcel(Parcel in) {
            return new RqMemberAuthPay(in);
        }

        @Override
        public RqMemberAuthPay[] newArray(int size) {
            return new RqMemberAuthPay[size];
        }
    };

    public long getSellerId() {
        return sellerId;
    }

    public long getAccountId() {
        return accountId;
    }

    public Long getPackageId() {
        return packageId;
    }

    public Long getBookkeepingTypeId() {
        return bookkeepingTypeId;
    }

    public String getPhone() {
        return phone;
    }

    public String getNickname() {
        return nickname;
    }

    public String getConsumePassword() {
        return consumePassword;
    }

    public int getGiftAmount() {
        return giftAmount;
    }

    public int getCommissionAmount() {
        return commissionAmount;
    }

    public String getConsumeVerifyType() {
        return consumeVerifyType;
    }

    public void setSellerId(long sellerId) {
        this.sellerId = sellerId;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public void setPackageId(Long packageId) {
        this.packageId = packageId;
    }

    public void setBookkeepingTypeId(Long bookkeepingTypeId) {
        this.bookkeepingTypeId = bookkeepingTypeId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setConsumePassword(String consumePassword) {
        this.consumePassword = consumePassword;
    }

    public void setGiftAmount(int giftAmount) {
        this.giftAmount = giftAmount;
    }

    public void setCommissionAmount(int commissionAmount) {
        this.commissionAmount = commissionAmount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setConsumeVerifyType(String consumeVerifyType) {
        this.consumeVerifyType = consumeVerifyType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent must write first because the Parcel constructor begins with super(in).
        super.writeToParcel(dest, flags);
        dest.writeLong(sellerId);
        dest.writeLong(accountId);
        dest.writeValue(packageId);
        dest.writeValue(bookkeepingTypeId);
        dest.writeString(phone);
        dest.writeString(nickname);
        dest.writeString(consumePassword);
        dest.writeInt(giftAmount);
        dest.writeInt(commissionAmount);
        dest.writeString(consumeVerifyType);
        dest.writeString(getAuthCode());
        dest.writeInt(getOriginalAmount());
        dest.writeInt(getNonDiscountAmount());
        dest.writeInt(getPayAmount());
        dest.writeTypedList(getCouponList());
    }
}
