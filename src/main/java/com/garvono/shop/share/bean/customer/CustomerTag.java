/*
 * Describes one customer tag (ids, code, name, description, type, user count, included flag) plus
 * a local select flag, and moves it through a Parcel. writeToParcel, the Parcel constructor and
 * readFromParcel share one ten-value order, with the two booleans stored as single bytes.
 * CustomerInfo rebuilds its tag list through this CREATOR, so this layout is nested inside
 * CustomerInfo and MyCustomer parcels.
 */
package com.garvono.shop.share.bean.customer;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable tag. userCount is written to the parcel, so a copy read from one keeps its userCount.
 */
public class CustomerTag implements Parcelable {
    private long id;
    private long clubId;
    private long configId;
    private String code;
    private String name;
    private String description;
    private int type;
    private int userCount;
    private boolean includedLabel;

    /**
     * Starts false; unlike CustomerInfo's isSelect, this flag is parcelled, so a selection
     * survives a round trip.
     */
    private boolean select = false;

    public CustomerTag() {
    }

    /**
     * Any nonzero byte reads back as true, which matches the 1 or 0 bytes that writeToParcel
     * emits.
     */
    public CustomerTag(Parcel in) {
        id = in.readLong();
        clubId = in.readLong();
        configId = in.readLong();
        code = in.readString();
        name = in.readString();
        description = in.readString();
        type = in.readInt();
        userCount = in.readInt();
        includedLabel = in.readByte() != 0;
        select = in.readByte() != 0;
    }

    /**
     * Used by CustomerInfo.createTypedArrayList to build each tag in its list.
     */
    public static final Creator<CustomerTag> CREATOR = new Creator<CustomerTag>() {
        @Override
        public CustomerTag createFromParcel(Parcel in) {
            return new CustomerTag(in);
        }

        @Override
        public CustomerTag[] newArray(int size) {
            return new CustomerTag[size];
        }
    };

    public long getClubId() {
        return clubId;
    }

    public String getCode() {
        return code;
    }

    public long getConfigId() {
        return configId;
    }

    public String getDescription() {
        return description;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public int getUserCount() {
        return userCount;
    }

    public boolean isIncludedLabel() {
        return includedLabel;
    }

    public boolean isSelect() {
        return select;
    }

    public void setClubId(long clubId) {
        this.clubId = clubId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setConfigId(long configId) {
        this.configId = configId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIncludedLabel(boolean includedLabel) {
        this.includedLabel = includedLabel;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Layout is three longs, three strings, two ints, then two bytes for includedLabel and select;
     * flags are unused.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(id);
        parcel.writeLong(clubId);
        parcel.writeLong(configId);
        parcel.writeString(code);
        parcel.writeString(name);
        parcel.writeString(description);
        parcel.writeInt(type);
        parcel.writeInt(userCount);
        parcel.writeByte((byte) (includedLabel ? 1 : 0));
        parcel.writeByte((byte) (select ? 1 : 0));
    }

    /**
     * Refills an existing tag in the same order as the Parcel constructor.
     */
    public void readFromParcel(Parcel parcel) {
        id = parcel.readLong();
        clubId = parcel.readLong();
        configId = parcel.readLong();
        code = parcel.readString();
        name = parcel.readString();
        description = parcel.readString();
        type = parcel.readInt();
        userCount = parcel.readInt();
        includedLabel = parcel.readByte() != 0;
        select = parcel.readByte() != 0;
    }
}
