/*
 * Carries the settings for creating an activity and can be passed between Android components as a
 * Parcelable. The settings are an id, a name, a trigger code, group timing and size limits, a
 * validity window, a share flag and a CouponConfig. writeToParcel writes the fields in a fixed
 * order, and both the Parcel constructor and readFromParcel read them back in that same order, so
 * all three must change together.
 */
package com.garvono.shop.share.bean.coupon;

import android.os.Parcel;
import android.os.Parcelable;

public class ActivityCreateInfo implements Parcelable {
    private String activityId;
    private String name;
    private String triggerCode; //活动口令
    private Integer overtime;   // 拼团中-超时
    private Integer maxGroup;  // 拼团中-同时单个用户参团数量
    private Integer thresholdNumber;   // 拼团中-成团人数
    private String startTime; //活动生效时间
    private String endTime; //活动失效时间
    private Boolean shareable; //是否允许分享
    private CouponConfig couponConfig;

    /**
     * Android uses CREATOR to rebuild instances from a Parcel and to allocate arrays of a given
     * size. createFromParcel hands the work to the Parcel constructor.
     */
    public static final Parcelable.Creator<ActivityCreateInfo> CREATOR
            = new Parcelable.Creator<ActivityCreateInfo>() {
        public ActivityCreateInfo createFromParcel(Parcel in) {
            return new ActivityCreateInfo(in);
        }

        public ActivityCreateInfo[] newArray(int size) {
            return new ActivityCreateInfo[size];
        }
    };

    /**
     * This no-argument constructor lets callers build an instance field by field through the
     * setters.
     */
    public ActivityCreateInfo() {
    }

    /**
     * Reads must follow the exact order writeToParcel used. For example, swapping name and
     * triggerCode on one side only would put each value into the other field.
     */
    public ActivityCreateInfo(Parcel in) {
        activityId = in.readString();
        name = in.readString();
        triggerCode = in.readString();
        // readValue pairs with writeValue, which records a type tag, so a null Integer or Boolean
        // survives the round trip. readInt could not represent null.
        overtime = (Integer) in.readValue(Integer.class.getClassLoader());
        maxGroup = (Integer) in.readValue(Integer.class.getClassLoader());
        thresholdNumber = (Integer) in.readValue(Integer.class.getClassLoader());
        startTime = in.readString();
        endTime = in.readString();
        shareable = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // CouponConfig is read with its own class loader. It must be Parcelable, because
        // writeToParcel passes it to writeParcelable.
        couponConfig = in.readParcelable(CouponConfig.class.getClassLoader());
    }

    /**
     * Returning 0 means the parcel contains no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getActivityId() {
        return activityId;
    }

    public CouponConfig getCouponConfig() {
        return couponConfig;
    }

    public String getEndTime() {
        return endTime;
    }

    public Integer getMaxGroup() {
        return maxGroup;
    }

    public String getName() {
        return name;
    }

    public Integer getOvertime() {
        return overtime;
    }

    public Boolean getShareable() {
        return shareable;
    }

    public String getStartTime() {
        return startTime;
    }

    public Integer getThresholdNumber() {
        return thresholdNumber;
    }

    public String getTriggerCode() {
        return triggerCode;
    }

    /**
     * Refills an existing instance using the same read sequence as the Parcel constructor and
     * overwrites every field.
     */
    public void readFromParcel(Parcel in) {
        activityId = in.readString();
        name = in.readString();
        triggerCode = in.readString();
        overtime = (Integer) in.readValue(Integer.class.getClassLoader());
        maxGroup = (Integer) in.readValue(Integer.class.getClassLoader());
        thresholdNumber = (Integer) in.readValue(Integer.class.getClassLoader());
        startTime = in.readString();
        endTime = in.readString();
        shareable = (Boolean) in.readValue(Boolean.class.getClassLoader());
        couponConfig = in.readParcelable(CouponConfig.class.getClassLoader());
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setCouponConfig(CouponConfig couponConfig) {
        this.couponConfig = couponConfig;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setMaxGroup(Integer maxGroup) {
        this.maxGroup = maxGroup;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOvertime(Integer overtime) {
        this.overtime = overtime;
    }

    public void setShareable(Boolean shareable) {
        this.shareable = shareable;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setThresholdNumber(Integer thresholdNumber) {
        this.thresholdNumber = thresholdNumber;
    }

    public void setTriggerCode(String triggerCode) {
        this.triggerCode = triggerCode;
    }

    /**
     * flags is passed on to writeParcelable, so the nested couponConfig is written with the same
     * flags.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(activityId);
        dest.writeString(name);
        dest.writeString(triggerCode);
        dest.writeValue(overtime);
        dest.writeValue(maxGroup);
        dest.writeValue(thresholdNumber);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeValue(shareable);
        dest.writeParcelable(couponConfig, flags);
    }
}
