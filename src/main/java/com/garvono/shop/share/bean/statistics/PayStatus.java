/*
 * Wraps a single status code so it can travel between Android components. writeToParcel writes the
 * code as one int, and the Parcel constructor reads that int back.
 */
package com.garvono.shop.share.bean.statistics;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * State of a pay record: 5 revoked, 21 fully refunded, other codes plain.
 */
public class PayStatus implements Parcelable {
    private int code;

    public int getCode() {
        return code;
    }

    public PayStatus() {
    }

    /**
     * Protected, so rebuilding from a Parcel goes through CREATOR or a subclass. It must read
     * exactly the single int that writeToParcel writes.
     */
    protected PayStatus(Parcel in) {
        code = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The static field Android looks up to rebuild PayStatus objects and arrays.
     */
    public static final Creator<PayStatus> CREATOR = new Creator<PayStatus>() {
        @Override
        public PayStatus createFromParcel(Parcel in) {
            return new PayStatus(in);
        }

        @Override
        public PayStatus[] newArray(int size) {
            return new PayStatus[size];
        }
    };
}
