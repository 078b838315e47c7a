/*
 * Carries one settlement record and moves it across Android Parcels. The Parcel constructor,
 * readFromParcel and writeToParcel all use the same field sequence: one long, two ints and three
 * strings. CREATOR uses the constructor to rebuild instances on the receiving side.
 */
package com.garvono.shop.share.bean.call.settlement;

import android.os.Parcel;
import android.os.Parcelable;

public class SettlementRecord implements Parcelable {
    private long settleMainId;
    private int settleCount;
    private int settleAmount;
    private String settleTime;
    private String startTime;
    private String endTime;

    /**
     * Reads must follow the order in writeToParcel exactly. A field added to one of the three
     * parcel methods must be added at the same position in the other two, or later values are read
     * as the wrong type.
     */
    public SettlementRecord(Parcel in){
        settleMainId = in.readLong();
        settleCount = in.readInt();
        settleAmount = in.readInt();
        settleTime = in.readString();
        startTime = in.readString();
        endTime = in.readString();
    }
    /**
     * Android's Parcelable contract looks up this static CREATOR to rebuild single records and
     * arrays of them.
     */
    public static final Creator<SettlementRecord> CREATOR = new Creator<SettlementRecord>() {
        @Override
        public SettlementRecord createFromParcel(Parcel in) {
            return new SettlementRecord(in);
        }

        @Override
        public SettlementRecord[] newArray(int size) {
            return new SettlementRecord[size];
        }
    };

    /**
     * Leaves every field at its default: 0 for numbers and null for strings.
     */
    public SettlementRecord() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getSettleAmount() {
        return settleAmount;
    }

    public int getSettleCount() {
        return settleCount;
    }

    public long getSettleMainId() {
        return settleMainId;
    }

    public String getSettleTime() {
        return settleTime;
    }

    public String getStartTime() {
        return startTime;
    }

    /**
     * 从Parcel中读取数据
     */
    public void readFromParcel(Parcel in) {
        // Overwrites this instance's fields in place, in the same order the constructor uses.
        settleMainId = in.readLong();
        settleCount = in.readInt();
        settleAmount = in.readInt();
        settleTime = in.readString();
        startTime = in.readString();
        endTime = in.readString();
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setSettleAmount(int settleAmount) {
        this.settleAmount = settleAmount;
    }

    public void setSettleCount(int settleCount) {
        this.settleCount = settleCount;
    }

    public void setSettleMainId(long settleMainId) {
        this.settleMainId = settleMainId;
    }

    public void setSettleTime(String settleTime) {
        this.settleTime = settleTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * 写数据进行保存
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(settleMainId);
        dest.writeInt(settleCount);
        dest.writeInt(settleAmount);
        dest.writeString(settleTime);
        dest.writeString(startTime);
        dest.writeString(endTime);
    }

}
