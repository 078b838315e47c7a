/*
 * Holds one coupon-backed item as it is shown to a buyer: the item, its picture and text, the
 * quantity, the delivery time, the code's validity window and its status. It implements Parcelable
 * so instances can pass between Android components. writeToParcel emits the ten fields in a fixed
 * order, and both the Parcel constructor and readFromParcel read them back in that same order, so
 * the three must always change together. Getters and setters only store and return fields, with no
 * checks.
 */
package com.garvono.shop.share.bean.coupon;

import android.os.Parcel;
import android.os.Parcelable;

public class CommodityCouponDetail implements Parcelable {

    /**
     * 券商品pd
     */
    private long itemId;
    /**
     * 商品图片
     */
    private String commodityPic;
    /**
     * 商品名称
     */
    private String commodityName;
    /**
     * 商品详情
     */
    private String description;
    /**
     * 商品数量
     */
    private int commodityAmount;
    /**
     * 交付时间
     */
    private String deliveryTime;
    /**
     * 券码有效期起始
     */
    private String validStartTime;
    /**
     * 券码有效期截止
     */
    private String validEndTime;
    /**
     * 券码状态描述
     */
    private String statusDesc;
    /**
     * 券码状态码
     */
    private int statusCode;

    /**
     * Android's Parcel machinery finds CREATOR by name when it rebuilds instances.
     * createFromParcel hands off to the Parcel constructor, and newArray only allocates an array
     * of nulls of the requested size.
     */
    public static final Creator<CommodityCouponDetail> CREATOR = new Creator<CommodityCouponDetail>() {
        @Override
        public CommodityCouponDetail createFromParcel(Parcel in) {
            return new CommodityCouponDetail(in);
        }

        @Override
        public CommodityCouponDetail[] newArray(int size) {
            return new CommodityCouponDetail[size];
        }
    };

    public int getCommodityAmount() {
        return commodityAmount;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public String getCommodityPic() {
        return commodityPic;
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

    /**
     * Refills an existing instance field for field, mirroring the Parcel constructor. The parcel
     * must be positioned where writeToParcel began; otherwise every read is shifted, e.g. readLong
     * would take the bytes of a string length.
     */
    public void readFromParcel(Parcel in) {
        this.itemId = in.readLong();
        this.commodityPic = in.readString();
        this.commodityName = in.readString();
        this.description = in.readString();
        this.commodityAmount = in.readInt();
        this.deliveryTime = in.readString();
        this.validStartTime = in.readString();
        this.validEndTime = in.readString();
        this.statusDesc = in.readString();
        this.statusCode = in.readInt();
    }

    public CommodityCouponDetail() {

    }

    /**
     * Used by CREATOR. Strings that were written as null come back as null. The primitive itemId,
     * amount and status code cannot be null; on an object made with the no-arg constructor and
     * never set they are 0.
     */
    public CommodityCouponDetail(Parcel in) {
        this.itemId = in.readLong();
        this.commodityPic = in.readString();
        this.commodityName = in.readString();
        this.description = in.readString();
        this.commodityAmount = in.readInt();
        this.deliveryTime = in.readString();
        this.validStartTime = in.readString();
        this.validEndTime = in.readString();
        this.statusDesc = in.readString();
        this.statusCode = in.readInt();
    }

    public void setCommodityAmount(int commodityAmount) {
        this.commodityAmount = commodityAmount;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public void setCommodityPic(String commodityPic) {
        this.commodityPic = commodityPic;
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
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order is itemId, picture, name, description, amount, delivery time, validity start and
     * end, then status description and code. A field added here needs a matching read at the same
     * position in both readers.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.itemId);
        dest.writeString(this.commodityPic);
        dest.writeString(this.commodityName);
        dest.writeString(this.description);
        dest.writeInt(this.commodityAmount);
        dest.writeString(this.deliveryTime);
        dest.writeString(this.validStartTime);
        dest.writeString(this.validEndTime);
        dest.writeString(this.statusDesc);
        dest.writeInt(this.statusCode);
    }
}
