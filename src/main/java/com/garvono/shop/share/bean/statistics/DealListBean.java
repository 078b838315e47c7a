/*
 * One named row with a count and an amount, made Parcelable so that lists of it can travel inside
 * Parcels, as IntranetRevenueIncome does. Writing and both read paths use the same order: name,
 * count, amount.
 */
package com.garvono.shop.share.bean.statistics;

import android.os.Parcel;
import android.os.Parcelable;

public class DealListBean implements Parcelable {

    private int amount;
    private int count;
    private String name;

    public DealListBean() {
    }

    public int getAmount() {
        return amount;
    }

    public int getCount() {
        return count;
    }

    public String getName() {
        return name;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Must read in the order writeToParcel writes; swapping count and amount here would load each
     * value into the other field without any error.
     */
    public DealListBean(Parcel in) {
        name = in.readString();
        count = in.readInt();
        amount = in.readInt();
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(name);
        dest.writeInt(count);
        dest.writeInt(amount);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Fills an existing instance from a Parcel, using the same order as the Parcel constructor.
     */
    public void readFromParcel(Parcel in) {


        name = in.readString();
        count = in.readInt();
        amount = in.readInt();
    }

    public static final Creator<DealListBean> CREATOR = new Creator<DealListBean>() {
        @Override
        public DealListBean createFromParcel(Parcel in) {
            return new DealListBean(in);
        }

        @Override
        public DealListBean[] newArray(int size) {
            return new DealListBean[size];
        }
    };


}
