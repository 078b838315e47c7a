/*
 * Carries a short summary of one service order as a Parcelable: id, order number, bell name,
 * scheduling status and duration. writeToParcel defines the field order. The Parcel constructor,
 * which CREATOR uses, and readFromParcel, which refills an existing instance, both read the same
 * five values in that order.
 */
package com.garvono.shop.share.bean.room;

import android.os.Parcel;
import android.os.Parcelable;

public class RoomServiceSub implements Parcelable {
    /**
     * A primitive long, so an unset id is 0 rather than null.
     */
    private long serviceId;
    private String serialNo;//订单编号
    private String bellName;//钟牌名称
    /**
     * Stored and parceled as a raw int code; this class does not map it to any status object.
     */
    private int consumerStatus;//排钟状态
    private String serviceTime;//服务时长

    /**
     * Rebuilds instances through the Parcel constructor rather than through readFromParcel.
     */
    public static final Parcelable.Creator<RoomServiceSub> CREATOR = new Parcelable.Creator<RoomServiceSub>() {
        @Override
        public RoomServiceSub createFromParcel(Parcel source) {
            return new RoomServiceSub(source);
        }

        @Override
        public RoomServiceSub[] newArray(int size) {
            return new RoomServiceSub[size];
        }
    };

    public RoomServiceSub() {
    }

    public RoomServiceSub(Parcel in) {
        serviceId = in.readLong();
        serialNo = in.readString();
        bellName = in.readString();
        consumerStatus = in.readInt();
        serviceTime = in.readString();
    }

    public long getServiceId() {
        return serviceId;
    }


    public String getSerialNo() {
        return serialNo;
    }


    public String getBellName() {
        return bellName;
    }


    public int getConsumerStatus() {
        return consumerStatus;
    }


    public String getServiceTime() {
        return serviceTime;
    }

    public void setServiceId(long serviceId) {
        this.serviceId = serviceId;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setBellName(String bellName) {
        this.bellName = bellName;
    }

    public void setConsumerStatus(int consumerStatus) {
        this.consumerStatus = consumerStatus;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(serviceId);
        dest.writeString(serialNo);
        dest.writeString(bellName);
        dest.writeInt(consumerStatus);
        dest.writeString(serviceTime);
    }

    /**
     * Must keep the same order as writeToParcel and the Parcel constructor; a change to one of the
     * three needs the other two updated as well.
     */
    public void readFromParcel(Parcel source) {
        this.serviceId = source.readLong();
        this.serialNo = source.readString();
        this.bellName = source.readString();
        this.consumerStatus = source.readInt();
        this.serviceTime = source.readString();
    }
}
