/*
 * Describes one verification limit: which days (as a string and as an Integer array), an hour and
 * time window, a date range, a user type, and a per-person daily frequency limit. writeToParcel
 * writes the fields in declaration order, and the Parcel constructor and readFromParcel both read
 * them in that order. CouponConfig relies on CREATOR to rebuild lists of these. The day array
 * needs extra handling on the way back because Parcel returns it as Object[].
 */
package com.garvono.shop.share.bean.coupon;

import android.os.Parcel;
import android.os.Parcelable;

public class CouponConfigVerify implements Parcelable {

    /**
     * 限制日期
     */
    private String dayOfWeek;
    /**
     * 限制日期组
     */
    private Integer[] daySet;
    /**
     * 限制开始小时数
     */
    private Integer startHour;
    /**
     * 限制结束小时数
     */
    private Integer endHour;
    /**
     * 限制开始时间
     */
    private String startTime;
    /**
     * 限制结束时间
     */
    private String endTime;
    /**
     * 用户范围： 0 - 新用户
     */
    private Integer type;
    /**
     * 每人每天最大核销次数
     */
    private Integer frequencyLimit;
    /**
     * 限制开始日期
     */
    private String startDate;
    /**
     * 限制结束日期
     */
    private String endDate;

    /**
     * CouponConfig's createTypedArrayList calls this once for each verify limit.
     */
    public static final Creator<CouponConfigVerify> CREATOR = new Creator<CouponConfigVerify>() {
        @Override
        public CouponConfigVerify createFromParcel(Parcel in) {
            return new CouponConfigVerify(in);
        }

        @Override
        public CouponConfigVerify[] newArray(int size) {
            return new CouponConfigVerify[size];
        }
    };

    public String getDayOfWeek() {
        return dayOfWeek;
    }

    /**
     * Returns the stored array itself, not a copy, so writes into it change this object; it may be
     * null.
     */
    public Integer[] getDaySet() {
        return daySet;
    }

    public String getEndDate() {
        return endDate;
    }

    public Integer getEndHour() {
        return endHour;
    }

    public String getEndTime() {
        return endTime;
    }

    public Integer getFrequencyLimit() {
        return frequencyLimit;
    }

    public String getStartDate() {
        return startDate;
    }

    public Integer getStartHour() {
        return startHour;
    }

    public String getStartTime() {
        return startTime;
    }

    public Integer getType() {
        return type;
    }

    /**
     * When the parcel holds a null array, this method leaves daySet unchanged, unlike the
     * constructor, where it stays null. A reused instance therefore keeps its earlier days in that
     * case.
     */
    public void readFromParcel(Parcel in) {
        this.dayOfWeek = in.readString();
        // readArray yields Object[], which cannot be cast to Integer[] directly, so the elements
        // are copied one by one. For example, a written {1, 3, 5} comes back as three Integer
        // objects in a new Integer[3].
        Object[] tmpDaySet = in.readArray(Integer[].class.getClassLoader());
        // A null array written by writeArray reads back as null, and the copy is skipped.
        if (tmpDaySet != null) {
            this.daySet = new Integer[tmpDaySet.length];
            for (int i = 0; i < tmpDaySet.length; ++i) {
                this.daySet[i] = (Integer) tmpDaySet[i];
            }
        }
        // After the array, the reads go on in writeToParcel's order: two hours, two times, type,
        // frequency limit and two dates.
        this.startHour = (Integer) in.readValue(Integer.class.getClassLoader());
        this.endHour = (Integer) in.readValue(Integer.class.getClassLoader());
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.type = (Integer) in.readValue(Integer.class.getClassLoader());
        this.frequencyLimit = (Integer) in.readValue(Integer.class.getClassLoader());
        this.startDate = in.readString();
        this.endDate = in.readString();
    }

    public CouponConfigVerify() {

    }

    /**
     * Used by CREATOR. It reads in the same order as readFromParcel; daySet stays null when null
     * was written.
     */
    public CouponConfigVerify(Parcel in) {
        this.dayOfWeek = in.readString();
        Object[] tmpDaySet = in.readArray(Integer[].class.getClassLoader());
        if (tmpDaySet != null) {
            this.daySet = new Integer[tmpDaySet.length];
            for (int i = 0; i < tmpDaySet.length; ++i) {
                this.daySet[i] = (Integer) tmpDaySet[i];
            }
        }
        this.startHour = (Integer) in.readValue(Integer.class.getClassLoader());
        this.endHour = (Integer) in.readValue(Integer.class.getClassLoader());
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.type = (Integer) in.readValue(Integer.class.getClassLoader());
        this.frequencyLimit = (Integer) in.readValue(Integer.class.getClassLoader());
        this.startDate = in.readString();
        this.endDate = in.readString();
    }

    public void setDayOfWeek(String dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    /**
     * Stores the caller's array without copying it.
     */
    public void setDaySet(Integer[] daySet) {
        this.daySet = daySet;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setEndHour(Integer endHour) {
        this.endHour = endHour;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFrequencyLimit(Integer frequencyLimit) {
        this.frequencyLimit = frequencyLimit;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStartHour(Integer startHour) {
        this.startHour = startHour;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in declaration order; a change here needs the same change in both readers.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.dayOfWeek);
        // writeArray writes the length and then each element as a tagged value; a null array is
        // written as a length of -1.
        dest.writeArray(this.daySet);
        dest.writeValue(this.startHour);
        dest.writeValue(this.endHour);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeValue(this.type);
        dest.writeValue(this.frequencyLimit);
        dest.writeString(this.startDate);
        dest.writeString(this.endDate);
    }
}
