/*
 * Member-card payment request that adds a consume password, card number, SMS code and optional
 * member amount to RequestBaseOrder and carries them through Parcel; it writes after the parent's
 * data and reads back in the same order.
 */
package com.garvono.shop.share.bean.member;

import android.os.Parcel;

import com.garvono.shop.share.bean.RequestBaseOrder;

/**
 * 会员卡支付消费
 */

public class RqMemberPay extends RequestBaseOrder {
    private String consumePassword;// 消费密码
    private String cardNo;// 会员卡卡号
    private String smsCode;// 短信验证码

    /**
     * Boxed so that an unset amount stays null; writeValue and readValue carry that null across
     * the Parcel.
     */
    private Integer memberAmount;// 会员支付金额


    /**
     * Left empty so a request can be built up through setters.
     */
    public RqMemberPay(){}
    public String getConsumePassword() {
        return consumePassword;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public Integer getMemberAmount() {
        return memberAmount;
    }

    public void setConsumePassword(String consumePassword) {
        this.consumePassword = consumePassword;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public void setMemberAmount(Integer memberAmount) {
        this.memberAmount = memberAmount;
    }

    /**
     * Reads after super(in) in the exact order writeToParcel writes: three strings, three amounts
     * through inherited setters, the coupon list, then memberAmount last.
     */
    public RqMemberPay(Parcel in) {
        super(in);
        consumePassword = in.readString();
        cardNo = in.readString();
        smsCode = in.readString();
        setOriginalAmount(in.readInt());
        setNonDiscountAmount(in.readInt());
        setPayAmount(in.readInt());
        setCouponList(in.createTypedArrayList(CouponInfo.CREATOR));
        // readValue gives back an Integer or null, matching the writeValue at the end of
        // writeToParcel.
        memberAmount = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Creator<RqMemberPay> CREATOR = new Creator<RqMemberPay>() {
        @Override
        public RqMemberPay createFromParcel(Parcel in) {
            return new RqMemberPay(in);
        }

        @Override
        public RqMemberPay[] newArray(int size) {
            return new RqMemberPay[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent data goes first, matching the super(in) call that starts the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(consumePassword);
        dest.writeString(cardNo);
        dest.writeString(smsCode);
        dest.writeInt(getOriginalAmount());
        dest.writeInt(getNonDiscountAmount());
        dest.writeInt(getPayAmount());
        dest.writeTypedList(getCouponList());
        dest.writeValue(memberAmount);
    }
}
