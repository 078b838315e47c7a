/*
 * Holds the current user's IM login details: user id and type, IM account id, display name, avatar
 * URL and token. It implements Parcelable, for passing between Android components, and
 * Serializable. writeToParcel, the Parcel constructor used by CREATOR and readFromParcel must all
 * handle the six fields in the same order, the long userId first and then the five strings, or
 * values land in the wrong fields.
 */
package com.garvono.shop.share.bean.im;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * @Description current user's token info
 */

public class IMAccountInfo implements Parcelable, Serializable {

    private long userId;
    private String userType;
    private String accid;
    private String name;
    private String avatarUrl;
    private String token;


    /**
     * Leaves every field at its default, so userId is 0 and the strings are null until set.
     */
    public IMAccountInfo() {

    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    public String getAccid() {
        return accid;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getName() {
        return name;
    }

    public String getToken() {
        return token;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserType() {
        return userType;
    }


    public void setAccid(String accid) {
        this.accid = accid;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }



    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(userId);
        out.writeString(userType);
        out.writeString(accid);
        out.writeString(name);
        out.writeString(avatarUrl);
        out.writeString(token);
    }

    public static final Creator<IMAccountInfo> CREATOR = new Creator<IMAccountInfo>() {
        public IMAccountInfo createFromParcel(Parcel in) {
            return new IMAccountInfo(in);
        }

        public IMAccountInfo[] newArray(int size) {
            return new IMAccountInfo[size];
        }
    };

    /**
     * Refills an existing instance with the same reads as the Parcel constructor; when a field is
     * added, update this, the constructor and writeToParcel together.
     */
    public void readFromParcel(Parcel in) {
        userId = in.readLong();
        userType = in.readString();
        accid = in.readString();
        name = in.readString();
        avatarUrl = in.readString();
        token = in.readString();
    }

    public IMAccountInfo(Parcel in) {
        userId = in.readLong();
        userType = in.readString();
        accid = in.readString();
        name = in.readString();
        avatarUrl = in.readString();
        token = in.readString();
    }
}
