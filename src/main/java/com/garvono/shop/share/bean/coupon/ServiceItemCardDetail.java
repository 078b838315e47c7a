/*
 * Holds one service-item card entry (prices, counts, status, availability limits and validity
 * dates) and moves it between Android components as a Parcel. writeToParcel writes all twenty
 * fields in a fixed order, and both the Parcel constructor, reached through CREATOR, and
 * readFromParcel read them back in exactly that order, so the three field lists must always be
 * changed together. The getters and setters map one to one onto fields, with no checks and no
 * derived values.
 */
package com.garvono.shop.share.bean.coupon;

import android.os.Parcel;
import android.os.Parcelable;

public class ServiceItemCardDetail implements Parcelable {

    /**
     * This is a separate id from serviceItemId below. Both are longs sent with writeLong/readLong,
     * so if their positions in the parcel order were swapped on only one side, the two values
     * would be silently exchanged with no error.
     */
    private long itemId;//优惠券兑换记录的唯一id
    private int selectCount;//已选的数量
    /**
     * Both prices are plain ints, and this class applies no scale, currency or formatting to them.
     */
    private int oldAmount;//原价
    private int payAmount;//售价
    private String description;//描述
    private String serviceItemPic;//项目封面
    private long serviceItemId;//项目ID
    private String serviceItemName;//项目名称
    private String statusDesc;//优惠券状态描述
    private int statusCode;//状态编码
    /**
     * The five unavailable-* values are kept as raw strings and are never parsed or checked
     * against the current time here.
     */
    private String unavailableDayOfWeek;//不可用的星期
    private String unavailableDayHour;//不可用的小时
    private String unavailableDayTime;//不可用的日期
    private String unavailableDayAndTime;//不可用星期和时间
    private String unavailablePlatform;//不可用平台
    /**
     * These times are stored as strings and travel through the parcel unchanged; nothing here
     * parses them or checks that validStartTime comes before validEndTime.
     */
    private String deliveryTime;//领取时间
    private String validStartTime;//有效开始时间
    private String validEndTime;//有效结束时间
    /**
     * No remaining count is derived from totalCount and usedCount, and nothing enforces usedCount
     * <= totalCount.
     */
    private int totalCount;//项目总次数
    private int usedCount;//已使用次数

    /**
     * Leaves numbers at 0 and strings at null. Those nulls survive a parcel round trip, because
     * writeString accepts null and readString gives it back.
     */
    public ServiceItemCardDetail() {
    }

    /**
     * Each read must match the type and position of the matching write in writeToParcel. For
     * example, if selectCount and oldAmount were swapped here only, the two ints would silently
     * exchange values. A long read where a String was written misaligns every later field.
     */
    public ServiceItemCardDetail(Parcel in) {
        itemId = in.readLong();
        selectCount = in.readInt();
        oldAmount = in.readInt();
        payAmount = in.readInt();
        description = in.readString();
        serviceItemPic = in.readString();
        serviceItemId = in.readLong();
        serviceItemName = in.readString();
        statusDesc = in.readString();
        statusCode = in.readInt();
        unavailableDayOfWeek = in.readString();
        unavailableDayHour = in.readString();
        unavailableDayTime = in.readString();
        unavailableDayAndTime = in.readString();
        unavailablePlatform = in.readString();
        deliveryTime = in.readString();
        validStartTime = in.readString();
        validEndTime = in.readString();
        totalCount = in.readInt();
        usedCount = in.readInt();
    }

    /**
     * Android finds this public static final field by the name CREATOR to rebuild instances from a
     * Parcel, so its name and modifiers cannot change.
     */
    public static final Creator<ServiceItemCardDetail> CREATOR = new Creator<ServiceItemCardDetail>() {
        @Override
        public ServiceItemCardDetail createFromParcel(Parcel in) {
            return new ServiceItemCardDetail(in);
        }

        @Override
        public ServiceItemCardDetail[] newArray(int size) {
            return new ServiceItemCardDetail[size];
        }
    };

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public String getDescription() {
        return description;
    }

    public long getItemId() {
        return itemId;
    }

    public int getOldAmount() {
        return oldAmount;
    }

    public int getPayAmount() {
        return payAmount;
    }

    public int getSelectCount() {
        return selectCount;
    }

    public long getServiceItemId() {
        return serviceItemId;
    }

    public String getServiceItemName() {
        return serviceItemName;
    }

    public String getServiceItemPic() {
        return serviceItemPic;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public String getUnavailableDayAndTime() {
        return unavailableDayAndTime;
    }

    public String getUnavailableDayHour() {
        return unavailableDayHour;
    }

    public String getUnavailableDayOfWeek() {
        return unavailableDayOfWeek;
    }

    public String getUnavailableDayTime() {
        return unavailableDayTime;
    }

    public String getUnavailablePlatform() {
        return unavailablePlatform;
    }

    public int getUsedCount() {
        return usedCount;
    }

    public String getValidEndTime() {
        return validEndTime;
    }

    public String getValidStartTime() {
        return validStartTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public void setOldAmount(int oldAmount) {
        this.oldAmount = oldAmount;
    }

    public void setPayAmount(int payAmount) {
        this.payAmount = payAmount;
    }

    public void setSelectCount(int selectCount) {
        this.selectCount = selectCount;
    }

    public void setServiceItemId(long serviceItemId) {
        this.serviceItemId = serviceItemId;
    }

    public void setServiceItemName(String serviceItemName) {
        this.serviceItemName = serviceItemName;
    }

    public void setServiceItemPic(String serviceItemPic) {
        this.serviceItemPic = serviceItemPic;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setUnavailableDayAndTime(String unavailableDayAndTime) {
        this.unavailableDayAndTime = unavailableDayAndTime;
    }

    public void setUnavailableDayHour(String unavailableDayHour) {
        this.unavailableDayHour = unavailableDayHour;
    }

    public void setUnavailableDayOfWeek(String unavailableDayOfWeek) {
        this.unavailableDayOfWeek = unavailableDayOfWeek;
    }

    public void setUnavailableDayTime(String unavailableDayTime) {
        this.unavailableDayTime = unavailableDayTime;
    }

    public void setUnavailablePlatform(String unavailablePlatform) {
        this.unavailablePlatform = unavailablePlatform;
    }

    public void setUsedCount(int usedCount) {
        this.usedCount = usedCount;
    }

    public void setValidEndTime(String validEndTime) {
        this.validEndTime = validEndTime;
    }

    public void setValidStartTime(String validStartTime) {
        this.validStartTime = validStartTime;
    }

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(itemId);
        dest.writeInt(selectCount);
        dest.writeInt(oldAmount);
        dest.writeInt(payAmount);
        dest.writeString(description);
        dest.writeString(serviceItemPic);
        dest.writeLong(serviceItemId);
        dest.writeString(serviceItemName);
        dest.writeString(statusDesc);
        dest.writeInt(statusCode);
        dest.writeString(unavailableDayOfWeek);
        dest.writeString(unavailableDayHour);
        dest.writeString(unavailableDayTime);
        dest.writeString(unavailableDayAndTime);
        dest.writeString(unavailablePlatform);
        dest.writeString(deliveryTime);
        dest.writeString(validStartTime);
        dest.writeString(validEndTime);
        dest.writeInt(totalCount);
        dest.writeInt(usedCount);
    }

    /**
     * Overwrites every field of an existing instance from the parcel, in the same order as the
     * Parcel constructor. It does not reset anything first, so a parcel written by something other
     * than writeToParcel leaves the fields misread.
     */
    public void readFromParcel(Parcel in){
        itemId = in.readLong();
        selectCount = in.readInt();
        oldAmount = in.readInt();
        payAmount = in.readInt();
        description = in.readString();
        serviceItemPic = in.readString();
        serviceItemId = in.readLong();
        serviceItemName = in.readString();
        statusDesc = in.readString();
        statusCode = in.readInt();
        unavailableDayOfWeek = in.readString();
        unavailableDayHour = in.readString();
        unavailableDayTime = in.readString();
        unavailableDayAndTime = in.readString();
        unavailablePlatform = in.readString();
        deliveryTime = in.readString();
        validStartTime = in.readString();
        validEndTime = in.readString();
        totalCount = in.readInt();
        usedCount = in.readInt();
    }
}
