/*
 * Holds the details of one price-break coupon and flattens it into an Android Parcel and back. The
 * details are use counts, a status code and text, and validity and delivery times. It follows the
 * same parcel pattern as the package coupon bean but has only seven fields: three ints first, then
 * four strings.
 */
package com.garvono.shop.share.bean.coupon;

import android.os.Parcel;
import android.os.Parcelable;

public class PriceBreakCouponDetailBean implements Parcelable {

    private int totalCount;
    private int usedCount;
    private int statusCode;
    private String statusDesc;
    private String validStartTime;
    private String validEndTime;
    private String deliveryTime;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getUsedCount() {
        return usedCount;
    }

    public void setUsedCount(int usedCount) {
        this.usedCount = usedCount;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public String getValidStartTime() {
        return validStartTime;
    }

    public void setValidStartTime(String validStartTime) {
        this.validStartTime = validStartTime;
    }

    public String getValidEndTime() {
        return validEndTime;
    }

    public void setValidEndTime(String validEndTime) {
        this.validEndTime = validEndTime;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }



    @Override
    public int describeContents() {
        // Zero means nothing written here is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Ints go first and strings after. The Parcel constructor reads them in this same order,
        // so the two methods must change together.
        dest.writeInt(this.totalCount);
        dest.writeInt(this.usedCount);
        dest.writeInt(this.statusCode);
        // writeString records a null as such, so unset strings come back as null.
        dest.writeString(this.statusDesc);
        dest.writeString(this.validStartTime);
        dest.writeString(this.validEndTime);
        dest.writeString(this.deliveryTime);
    }

    /**
     * Reads three ints and then four strings, matching writeToParcel value for value. A mismatch
     * in order would shift every later field.
     */
    public PriceBreakCouponDetailBean(Parcel in) {
        this.totalCount = in.readInt();
        this.usedCount = in.readInt();
        this.statusCode = in.readInt();
        this.statusDesc = in.readString();
        this.validStartTime = in.readString();
        this.validEndTime = in.readString();
        this.deliveryTime = in.readString();
    }

    /**
     * Android looks up the public static field named CREATOR to rebuild objects of this type from
     * a Parcel.
     */
    public static final Creator<PriceBreakCouponDetailBean> CREATOR = new Creator<PriceBreakCouponDetailBean>() {
        @Override
        public PriceBreakCouponDetailBean createFromParcel(Parcel source) {
            return new PriceBreakCouponDetailBean(source);
        }

        @Override
        public PriceBreakCouponDetailBean[] newArray(int size) {
            // Gives an array of nulls of the requested size.
            return new PriceBreakCouponDetailBean[size];
        }
    };
}
