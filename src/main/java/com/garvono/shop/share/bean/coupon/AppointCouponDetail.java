/*
 * Holds a coupon's validity window and display status. It is Parcelable so it can move between
 * Android components, and writeToParcel and the Parcel constructor handle the four fields in the
 * same order.
 */
package com.garvono.shop.share.bean.coupon;

import android.os.Parcel;
import android.os.Parcelable;

public class AppointCouponDetail implements Parcelable {
    private String validStartTime;          //生效时间
    private String validEndTime;            //失效时间
    private int statusCode;              //显示状态码
    private String statusDesc;              //显示状态

    /**
     * CREATOR lets Android rebuild an instance from a Parcel or allocate an array of a given size.
     */
    public static final Parcelable.Creator<AppointCouponDetail> CREATOR
            = new Parcelable.Creator<AppointCouponDetail>() {
        public AppointCouponDetail createFromParcel(Parcel in) {
            return new AppointCouponDetail(in);
        }

        public AppointCouponDetail[] newArray(int size) {
            return new AppointCouponDetail[size];
        }
    };

    public AppointCouponDetail() {
    }

    /**
     * Reads validStartTime, validEndTime, statusCode and statusDesc in that order to match
     * writeToParcel. statusCode uses readInt because it is a primitive int and cannot be null.
     */
    public AppointCouponDetail(Parcel in) {
        validStartTime = in.readString();
        validEndTime = in.readString();
        statusCode = in.readInt();
        statusDesc = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public String getValidEndTime() {
        return validEndTime;
    }

    public String getValidStartTime() {
        return validStartTime;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public void setValidEndTime(String validEndTime) {
        this.validEndTime = validEndTime;
    }

    public void setValidStartTime(String validStartTime) {
        this.validStartTime = validStartTime;
    }

    /**
     * Any change to the field order here must be copied to the Parcel constructor, or values land
     * in the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(validStartTime);
        dest.writeString(validEndTime);
        dest.writeInt(statusCode);
        dest.writeString(statusDesc);
    }
}
