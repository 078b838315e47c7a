/*
 * Holds one group's id, name, default value and a UI selection flag, and makes them Parcelable so
 * a GroupInfo can pass between Android components. writeToParcel, the Parcel constructor used by
 * CREATOR and readFromParcel all share one field order: isSelect as a byte, then id, name and
 * defaultGroup. Any new field must go in the same place in all three.
 */
package com.garvono.shop.share.bean.sort;

import android.os.Parcel;
import android.os.Parcelable;

public class GroupInfo implements Parcelable {

    private long id;
    private String name;
    /**
     * Kept as an int, not a boolean, and copied as given; its values are not checked here.
     */
    private int defaultGroup;

    /**
     * Parceled like the other fields, so a selection survives a trip through a Parcel.
     */
    private boolean isSelect;

    public int getDefaultGroup() {
        return defaultGroup;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setDefaultGroup(int defaultGroup) {
        this.defaultGroup = defaultGroup;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public GroupInfo() {
    }

    public GroupInfo(Parcel in) {
        // Any nonzero byte reads back as true; writeToParcel only writes 1 or 0.
        this.isSelect = in.readByte() != 0;
        this.id = in.readLong();
        this.name = in.readString();
        this.defaultGroup = in.readInt();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.defaultGroup);
    }

    public void readFromParcel(Parcel source) {
        this.isSelect = source.readByte() != 0;
        this.id = source.readLong();
        this.name = source.readString();
        this.defaultGroup = source.readInt();
    }

    public static final Creator<GroupInfo> CREATOR = new Creator<GroupInfo>() {
        @Override
        public GroupInfo createFromParcel(Parcel source) {
            return new GroupInfo(source);
        }

        @Override
        public GroupInfo[] newArray(int size) {
            return new GroupInfo[size];
        }
    };
}
