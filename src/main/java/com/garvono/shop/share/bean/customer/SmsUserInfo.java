/*
 * Carries one recipient between Android components through a Parcel. A Parcel is read by position,
 * so writeToParcel and the Parcel constructor must handle userId, name, phone and avatar in the
 * same order. Android looks up the static CREATOR field to rebuild single objects and arrays. The
 * no-argument constructor and setters let screens build a recipient without a Parcel.
 */
package com.garvono.shop.share.bean.customer;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One SMS or 点点 recipient: passed between the SMS screens as "userInfo" and sent in RqSendSms.
 */
public class SmsUserInfo implements Parcelable {
    private long userId;
    private String name;
    private String phone;
    private String avatar;

    public SmsUserInfo() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; a new field has to go at the same position
     * in both, or every later value shifts into the wrong field.
     */
    public SmsUserInfo(Parcel in) {
        userId = in.readLong();
        name = in.readString();
        phone = in.readString();
        avatar = in.readString();
    }

    public static final Creator<SmsUserInfo> CREATOR = new Creator<SmsUserInfo>() {
        @Override
        public SmsUserInfo createFromParcel(Parcel in) {
            return new SmsUserInfo(in);
        }

        @Override
        public SmsUserInfo[] newArray(int size) {
            return new SmsUserInfo[size];
        }
    };

    public long getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    @Override
    public int describeContents() {
        // Zero, because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract with the Parcel constructor.
        dest.writeLong(userId);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(avatar);
    }
}
