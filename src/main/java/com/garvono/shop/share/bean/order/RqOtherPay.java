/*
 * Adds one long bookkeeping type id to RequestBaseOrder and carries it across a Parcel.
 * writeToParcel writes it after the superclass fields, and the Parcel constructor and
 * readFromParcel read it back from that same position.
 */
package com.garvono.shop.share.bean.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.garvono.shop.share.bean.RequestBaseOrder;

public class RqOtherPay extends RequestBaseOrder {

    /**
     * A long here, while RqCombinationPay keys its bookkeeping items by a string type id.
     */
    private long bookkeepingTypeId;

    public long getBookkeepingTypeId() {
        return bookkeepingTypeId;
    }

    public void setBookkeepingTypeId(long bookkeepingTypeId) {
        this.bookkeepingTypeId = bookkeepingTypeId;
    }

    public static final Parcelable.Creator<RqOtherPay> CREATOR = new Parcelable.Creator<RqOtherPay>() {

        @Override
        public RqOtherPay createFromParcel(Parcel source) {
            return new RqOtherPay(source);
        }

        @Override
        public RqOtherPay[] newArray(int size) {
            return new RqOtherPay[size];
        }
    };

    public RqOtherPay() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Must stay last: both readers call the superclass first and then read this long.
        dest.writeLong(bookkeepingTypeId);
    }

    public void readFromParcel(Parcel source) {
        // The superclass fields come first, as in RqOtherPay(Parcel).
        super.readFromParcel(source);
        this.bookkeepingTypeId = source.readLong();
    }

    public RqOtherPay(Parcel in) {
        super(in);
        this.bookkeepingTypeId = in.readLong();
    }
}
