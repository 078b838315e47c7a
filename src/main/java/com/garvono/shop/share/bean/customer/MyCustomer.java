/*
 * Extends CustomerInfo with contact and display fields (recent time, creator, nickname remark,
 * nickname, avatar, name, accid, gender) and keeps the parcel format by appending them after the
 * parent's block. writeToParcel, the Parcel constructor and readFromParcel each first delegate to
 * CustomerInfo and then handle their own eight values in the same order. This works only if the
 * parent reads exactly what it wrote. Equality still comes from CustomerInfo and compares ids
 * only.
 */
package com.garvono.shop.share.bean.customer;

import android.os.Parcel;

public class MyCustomer extends CustomerInfo{
    private String recentTime;
    private String createByName;
    private String nickNameRemark;
    /**
     * Separate from the inherited nickname field; each has its own getter and setter, and both are
     * parcelled.
     */
    private String nickName;
    private String avatar;
    private String name;
    private String accid;
    private int gender;

    public MyCustomer() {
    }

    /**
     * super(in) must run first because the parent's values sit at the front of the parcel.
     */
    public MyCustomer(Parcel in) {
        super(in);
        recentTime = in.readString();
        createByName = in.readString();
        nickNameRemark = in.readString();
        nickName = in.readString();
        avatar = in.readString();
        name = in.readString();
        accid = in.readString();
        gender = in.readInt();
    }

    /**
     * Declared again so that unparcelling by this class builds a MyCustomer and reads the appended
     * fields; the inherited CREATOR would stop after the parent block.
     */
    public static final Creator<MyCustomer> CREATOR = new Creator<MyCustomer>() {
        @Override
        public MyCustomer createFromParcel(Parcel in) {
            return new MyCustomer(in);
        }

        @Override
        public MyCustomer[] newArray(int size) {
            return new MyCustomer[size];
        }
    };

    public String getAccid() {
        return accid;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCreateByName() {
        return createByName;
    }

    public int getGender() {
        return gender;
    }

    public String getName() {
        return name;
    }

    public String getNickName() {
        return nickName;
    }

    public String getNickNameRemark() {
        return nickNameRemark;
    }

    public String getRecentTime() {
        return recentTime;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCreateByName(String createByName) {
        this.createByName = createByName;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setNickNameRemark(String nickNameRemark) {
        this.nickNameRemark = nickNameRemark;
    }

    public void setRecentTime(String recentTime) {
        this.recentTime = recentTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the parent block first, then seven strings and the gender int.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeString(recentTime);
        parcel.writeString(createByName);
        parcel.writeString(nickNameRemark);
        parcel.writeString(nickName);
        parcel.writeString(avatar);
        parcel.writeString(name);
        parcel.writeString(accid);
        parcel.writeInt(gender);
    }

    /**
     * Reads the parent block through the superclass, then the appended fields in write order.
     */
    @Override
    public void readFromParcel(Parcel parcel) {
        super.readFromParcel(parcel);
        recentTime = parcel.readString();
        createByName = parcel.readString();
        nickNameRemark = parcel.readString();
        nickName = parcel.readString();
        avatar = parcel.readString();
        name = parcel.readString();
        accid = parcel.readString();
        gender = parcel.readInt();
    }
}
