/*
 * Groups coupons that share a deduction rule: the coupon list, whether the group is exclusive, its
 * priority, and whether it is enabled. Parcelling writes exclusive, isEnable, discountPriority and
 * then the list, and the Parcel constructor reads them back in that order. A group made with the
 * no-arg constructor starts enabled.
 */
package com.garvono.shop.share.bean.coupon;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CouponGroup implements Parcelable {

    /**
     * createFromParcel hands off to the Parcel constructor, and newArray returns an array of
     * nulls.
     */
    public static final Creator<CouponGroup> CREATOR = new Creator<CouponGroup>() {
        @Override
        public CouponGroup createFromParcel(Parcel in) {
            return new CouponGroup(in);
        }

        @Override
        public CouponGroup[] newArray(int size) {
            return new CouponGroup[size];
        }
    };

    /**
     * Coupons in the group, parcelled through CouponListInfo.CREATOR; a null list stays null
     * across a parcel.
     */
    private List<CouponListInfo> list;

    /**
     * 独立抵扣才允许可用
     */
    private boolean isEnable = true;

    public boolean isEnable() {
        return isEnable;
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
    }

    /**
     * 是否独立抵扣
     */
    private boolean exclusive;

    /**
     * 抵扣规则优先级
     */
    private int discountPriority;

    public boolean isExclusive() {
        return exclusive;
    }

    public int getDiscountPriority() {
        return discountPriority;
    }

    public void setDiscountPriority(int discountPriority) {
        this.discountPriority = discountPriority;
    }

    public List<CouponListInfo> getList() {
        return this.list;
    }

    public void setList(List<CouponListInfo> list) {
        this.list = list;
    }

    public void setExclusive(boolean exclusive) {
        this.exclusive = exclusive;
    }

    public CouponGroup() {
    }

    /**
     * Each boolean travels as one byte, 1 for true and 0 for false. Because the reads compare with
     * 0, any non-zero byte counts as true. The parcelled value replaces isEnable's default of
     * true.
     */
    public CouponGroup(Parcel in) {
        exclusive = in.readByte() != 0;
        isEnable = in.readByte() != 0;
        discountPriority = in.readInt();
        list = in.createTypedArrayList(CouponListInfo.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The two flags must stay in this order: swapping them here without swapping the reads
        // would exchange exclusive and isEnable on the receiving side.
        dest.writeByte((byte) (exclusive ? 1 : 0));
        dest.writeByte((byte) (isEnable ? 1 : 0));
        dest.writeInt(discountPriority);
        // The list goes last; writeTypedList writes each CouponListInfo through that class's
        // writeToParcel.
        dest.writeTypedList(list);
    }
}
