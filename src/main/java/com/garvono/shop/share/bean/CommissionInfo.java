/*
 * Holds a commission setting: an id, an item id, a bellId, the commission amount and its type. It
 * can move between components as a Parcel and can also be stored by Java serialization. Fields are
 * written in a fixed order, and both the Parcel constructor and readFromParcel must read them back
 * in that same order.
 */
package com.garvono.shop.share.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class CommissionInfo implements Serializable, Parcelable {

    /**
     * The field name begins with a capital letter; setId assigns it directly.
     */
    private String Id;

    private String itemId;

    private long bellId;

    private int commission;

    private int commissionType;

    public String getId() {
        return Id;
    }

    public String getItemId() {
        return itemId;
    }

    public long getBellId() {
        return bellId;
    }

    public int getCommission() {
        return commission;
    }

    public int getCommissionType() {
        return commissionType;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setBellId(long bellId) {
        this.bellId = bellId;
    }

    public void setCommission(int commission) {
        this.commission = commission;
    }

    public void setCommissionType(int commissionType) {
        this.commissionType = commissionType;
    }


    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in the order Id, itemId, bellId, commission, commissionType; any new field must
        // be added at the same spot on the read side.
        dest.writeString(this.Id);
        dest.writeString(this.itemId);
        dest.writeLong(this.bellId);
        dest.writeInt(this.commission);
        dest.writeInt(this.commissionType);
    }

    /**
     * Refills an existing instance from a Parcel, reading in the same order as writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.Id = source.readString();
        this.itemId = source.readString();
        this.bellId = source.readLong();
        this.commission = source.readInt();
        this.commissionType = source.readInt();
    }

    public CommissionInfo() {
    }

    public CommissionInfo(Parcel in) {
        this.Id = in.readString();
        this.itemId = in.readString();
        this.bellId = in.readLong();
        this.commission = in.readInt();
        this.commissionType = in.readInt();
    }

    /**
     * Android uses this to rebuild instances from a Parcel and to size arrays of them.
     */
    public static final Parcelable.Creator<CommissionInfo> CREATOR = new Parcelable.Creator<CommissionInfo>() {
        @Override
        public CommissionInfo createFromParcel(Parcel source) {
            return new CommissionInfo(source);
        }

        @Override
        public CommissionInfo[] newArray(int size) {
            return new CommissionInfo[size];
        }
    };
}
