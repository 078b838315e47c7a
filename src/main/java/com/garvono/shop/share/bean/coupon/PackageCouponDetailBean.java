/*
 * Holds the details of one package-style coupon and makes it Parcelable, so Android can flatten it
 * into a Parcel and rebuild it. The details are names and codes, validity and delivery times, use
 * counts, status, unavailable periods and platform, and a discount amount. writeToParcel and the
 * Parcel constructor walk all sixteen fields in one fixed order, and CREATOR calls that
 * constructor. Any field that is added, removed or reordered must therefore change both methods in
 * the same way, or the rebuilt object gets values in the wrong fields.
 */
package com.garvono.shop.share.bean.coupon;

import android.os.Parcel;
import android.os.Parcelable;

public class PackageCouponDetailBean implements Parcelable {

    private String activityName;
    private String verifyCode;
    private String periodDescription;
    private String validStartTime;
    private String validEndTime;
    private String deliveryTime;
    private int totalCount;
    /**
     * The counts are plain ints set one at a time, and nothing in this class derives one from
     * another.
     */
    private int usedCount;
    private int statusCode;
    private String statusDesc;
    private String unavailableDayOfWeek;
    private String unavailableDayHour;
    private String unavailableDayTime;
    private String unavailableDayAndTime;
    private String unavailablePlatform;
    private int discountAmount;


    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public String getPeriodDescription() {
        return periodDescription;
    }

    public void setPeriodDescription(String periodDescription) {
        this.periodDescription = periodDescription;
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

    public String getUnavailableDayOfWeek() {
        return unavailableDayOfWeek;
    }

    public void setUnavailableDayOfWeek(String unavailableDayOfWeek) {
        this.unavailableDayOfWeek = unavailableDayOfWeek;
    }

    public String getUnavailableDayHour() {
        return unavailableDayHour;
    }

    public void setUnavailableDayHour(String unavailableDayHour) {
        this.unavailableDayHour = unavailableDayHour;
    }

    public String getUnavailableDayTime() {
        return unavailableDayTime;
    }

    public void setUnavailableDayTime(String unavailableDayTime) {
        this.unavailableDayTime = unavailableDayTime;
    }

    public String getUnavailableDayAndTime() {
        return unavailableDayAndTime;
    }

    public void setUnavailableDayAndTime(String unavailableDayAndTime) {
        this.unavailableDayAndTime = unavailableDayAndTime;
    }

    public String getUnavailablePlatform() {
        return unavailablePlatform;
    }

    public void setUnavailablePlatform(String unavailablePlatform) {
        this.unavailablePlatform = unavailablePlatform;
    }

    public int getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(int discountAmount) {
        this.discountAmount = discountAmount;
    }

    /**
     * Starts with every String null and every int zero. The setters then fill the fields.
     */
    public PackageCouponDetailBean() {
    }

    @Override
    public int describeContents() {
        // Zero tells Android that the flattened form holds no file descriptors, which fits because
        // only strings and ints are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString also records a null, so a field left unset comes back as null rather than as
        // an empty string.
        dest.writeString(this.activityName);
        dest.writeString(this.verifyCode);
        dest.writeString(this.periodDescription);
        dest.writeString(this.validStartTime);
        dest.writeString(this.validEndTime);
        dest.writeString(this.deliveryTime);
        // The three counts are written as ints between the sixth and seventh strings. The reader
        // must take them at exactly this point, or every later value lands in the wrong field.
        dest.writeInt(this.totalCount);
        dest.writeInt(this.usedCount);
        dest.writeInt(this.statusCode);
        dest.writeString(this.statusDesc);
        dest.writeString(this.unavailableDayOfWeek);
        dest.writeString(this.unavailableDayHour);
        dest.writeString(this.unavailableDayTime);
        dest.writeString(this.unavailableDayAndTime);
        dest.writeString(this.unavailablePlatform);
        // discountAmount goes last, after statusDesc and the five unavailable fields.
        dest.writeInt(this.discountAmount);
    }

    /**
     * Rebuilds an instance by reading values in the exact order writeToParcel wrote them: six
     * strings, three ints, six strings, then one int.
     */
    public PackageCouponDetailBean(Parcel in) {
        this.activityName = in.readString();
        this.verifyCode = in.readString();
        this.periodDescription = in.readString();
        this.validStartTime = in.readString();
        this.validEndTime = in.readString();
        this.deliveryTime = in.readString();
        this.totalCount = in.readInt();
        this.usedCount = in.readInt();
        this.statusCode = in.readInt();
        this.statusDesc = in.readString();
        this.unavailableDayOfWeek = in.readString();
        this.unavailableDayHour = in.readString();
        this.unavailableDayTime = in.readString();
        this.unavailableDayAndTime = in.readString();
        this.unavailablePlatform = in.readString();
        this.discountAmount = in.readInt();
    }

    /**
     * Android looks up this field by the exact name CREATOR when unparcelling, so it must stay
     * public, static and named this way.
     */
    public static final Creator<PackageCouponDetailBean> CREATOR = new Creator<PackageCouponDetailBean>() {
        @Override
        public PackageCouponDetailBean createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, so the read order is kept in one place.
            return new PackageCouponDetailBean(source);
        }

        @Override
        public PackageCouponDetailBean[] newArray(int size) {
            // Returns an array of nulls of the requested length for the caller to fill.
            return new PackageCouponDetailBean[size];
        }
    };
}
