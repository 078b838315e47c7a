/*
 * Describes one technician entry with a selection flag, an id, a serial number, a nickname, an
 * avatar URL and an int status. It can travel either through Java serialization or as an Android
 * Parcel. writeToParcel, the Parcel constructor and readFromParcel all use one field order (the
 * flag as a byte, then the id, the three strings and the status), so they must be changed
 * together. readFromParcel refills an existing object in place, while CREATOR builds new ones.
 */
package com.garvono.shop.share.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ServiceTechInfo implements Serializable, Parcelable {

    private boolean isSelect;
    private long techId;
    private String serialNo;
    private String nickname;
    private String avatarUrl;
    private int status;

    public boolean isSelect() {
        return isSelect;
    }

    public long getTechId() {
        return techId;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    /**
     * Joins nickname and serialNo with full-width parentheses; for example, nickname "T1" and
     * serialNo "07" give "T1（07）". A null part prints as the text null.
     */
    public String getNickNameAndSerialNo() {
        return nickname + "（" + serialNo + "）";
    }

    public String getNickname() {
        return nickname;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public int getStatus() {
        return status;
    }

    public void readFromParcel(Parcel source) {
        isSelect = source.readByte() != 0;
        techId = source.readLong();
        serialNo = source.readString();
        nickname = source.readString();
        avatarUrl = source.readString();
        status = source.readInt();
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTechId(long techId) {
        this.techId = techId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean is written as byte 1 or 0, and the readers turn any non-zero byte back into
        // true.
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        dest.writeLong(this.techId);
        dest.writeString(this.serialNo);
        dest.writeString(this.nickname);
        dest.writeString(this.avatarUrl);
        dest.writeInt(this.status);
    }

    /**
     * Leaves every field at its default: unselected, id 0, strings null and status 0.
     */
    public ServiceTechInfo() {

    }

    public ServiceTechInfo(Parcel in) {
        this.isSelect = in.readByte() != 0;
        this.techId = in.readLong();
        this.serialNo = in.readString();
        this.nickname = in.readString();
        this.avatarUrl = in.readString();
        this.status = in.readInt();
    }

    public static final Creator<ServiceTechInfo> CREATOR = new Creator<ServiceTechInfo>() {
        @Override
        public ServiceTechInfo createFromParcel(Parcel source) {
            return new ServiceTechInfo(source);
        }

        @Override
        public ServiceTechInfo[] newArray(int size) {
            return new ServiceTechInfo[size];
        }
    };
}
