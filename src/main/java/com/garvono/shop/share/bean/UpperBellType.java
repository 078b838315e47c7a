/*
 * Bell type that can travel between screens as a Parcelable. writeToParcel writes id, name and
 * code, and the Parcel constructor reads them back in the same order, so the two must change
 * together or the fields come back shifted. select is not written, so a parcelled copy always
 * comes back unselected. CREATOR is the entry point Android uses to rebuild instances, calling the
 * Parcel constructor.
 */
package com.garvono.shop.share.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 上钟类型 (bell type). code "round" is the rotation bell. select is only a list flag and is not
 * written to the parcel.
 */
public class UpperBellType implements Parcelable {
    private long id;
    private String name;
    private String code;
    /**
     * UI-only selection state kept in memory.
     */
    private boolean select;

    /**
     * Needed alongside the Parcel constructor so the type can be built empty and filled with
     * setters.
     */
    public UpperBellType() {
    }

    public UpperBellType(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.code = in.readString();
    }

    public String getCode() {
        return code;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.code);
    }

    public static final Creator<UpperBellType> CREATOR = new Creator<UpperBellType>() {
        @Override
        public UpperBellType createFromParcel(Parcel source) {
            return new UpperBellType(source);
        }

        @Override
        public UpperBellType[] newArray(int size) {
            return new UpperBellType[size];
        }
    };
}
