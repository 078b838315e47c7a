/*
 * Carries one service-item coupon record (customer nickname, item, prices, validity window and
 * status) and passes it between Android components as a Parcel. writeToParcel writes the twelve
 * fields in a set order, and the Parcel constructor, reached through CREATOR, reads them back in
 * that same order. Reading happens only through that constructor, so an existing instance cannot
 * be refilled in place. The accessors are plain one-to-one getters and setters.
 */
package com.garvono.shop.share.bean.coupon;

import android.os.Parcel;
import android.os.Parcelable;

public class ServiceItemCouponDetail implements Parcelable {

    private long itemId;//优惠通票的唯一ID
    private String serviceItemPic;//项目封面
    private String consumerName;//顾客昵称
    private String serviceItemName;//项目名称
    private String description;//描述
    /**
     * Both prices are plain ints, with no scale or currency applied in this class.
     */
    private int oldAmount;//原价
    private int payAmount;//售价
    /**
     * The three times are kept as strings and are never parsed or compared here.
     */
    private String deliveryTime;//领取时间
    private String validStartTime;//有效开始时间
    private String validEndTime;//有效结束时间
    private String statusDesc;//优惠通票状态描述
    private int statusCode;//状态编码

    /**
     * Unset strings stay null and numbers stay 0. Null strings round-trip through
     * writeString/readString.
     */
    public ServiceItemCouponDetail() {
    }

    /**
     * Must read in exactly the order writeToParcel writes. For example, swapping oldAmount and
     * payAmount here alone would silently exchange the two prices, because both are ints.
     */
    public ServiceItemCouponDetail(Parcel in) {
        itemId = in.readLong();
        serviceItemPic = in.readString();
        consumerName = in.readString();
        serviceItemName = in.readString();
        description = in.readString();
        oldAmount = in.readInt();
        payAmount = in.readInt();
        deliveryTime = in.readString();
        validStartTime = in.readString();
        validEndTime = in.readString();
        statusDesc = in.readString();
        statusCode = in.readInt();
    }

    /**
     * Android looks up this public static final field by the name CREATOR to rebuild instances
     * from a Parcel.
     */
    public static final Creator<ServiceItemCouponDetail> CREATOR = new Creator<ServiceItemCouponDetail>() {
        @Override
        public ServiceItemCouponDetail createFromParcel(Parcel in) {
            return new ServiceItemCouponDetail(in);
        }

        @Override
        public ServiceItemCouponDetail[] newArray(int size) {
            return new ServiceItemCouponDetail[size];
        }
    };

    public String getConsumerName() {
        return consumerName;
    }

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

    public String getValidEndTime() {
        return validEndTime;
    }

    public String getValidStartTime() {
        return validStartTime;
    }

    public void setConsumerName(String consumerName) {
        this.consumerName = consumerName;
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

    public void setValidEndTime(String validEndTime) {
        this.validEndTime = validEndTime;
    }

    public void setValidStartTime(String validStartTime) {
        this.validStartTime = validStartTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(itemId);
        dest.writeString(serviceItemPic);
        dest.writeString(consumerName);
        dest.writeString(serviceItemName);
        dest.writeString(description);
        dest.writeInt(oldAmount);
        dest.writeInt(payAmount);
        dest.writeString(deliveryTime);
        dest.writeString(validStartTime);
        dest.writeString(validEndTime);
        dest.writeString(statusDesc);
        dest.writeInt(statusCode);
    }
}
