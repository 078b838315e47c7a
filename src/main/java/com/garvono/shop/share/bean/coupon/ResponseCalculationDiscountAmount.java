/*
 * Holds the result of a discount calculation and flattens it into an Android Parcel. The result is
 * the coupon, voucher and total discount amounts as ints, plus the list of coupons that were
 * verified. The parcel order is coupon, voucher, total and then the list, which differs from the
 * order the fields are declared in. writeToParcel, readFromParcel and the Parcel constructor all
 * follow the parcel order.
 */
package com.garvono.shop.share.bean.coupon;

import android.os.Parcel;
import android.os.Parcelable;

import com.garvono.shop.share.bean.RequestBaseOrder;

import java.util.List;

public class ResponseCalculationDiscountAmount implements Parcelable {
    private int couponDiscountAmount;
    private int totalDiscountAmount;
    private int voucherDiscountAmount;
    /**
     * Elements are RequestBaseOrder.CouponInfo, the same type RqSearchOrderCoupon sends in its
     * couponList. They are parcelled through that type's own CREATOR.
     */
    private List<RequestBaseOrder.CouponInfo> verifyCouponList;

    public int getCouponDiscountAmount() {
        return couponDiscountAmount;
    }

    public void setCouponDiscountAmount(int couponDiscountAmount) {
        this.couponDiscountAmount = couponDiscountAmount;
    }

    public int getTotalDiscountAmount() {
        return totalDiscountAmount;
    }

    public void setTotalDiscountAmount(int totalDiscountAmount) {
        this.totalDiscountAmount = totalDiscountAmount;
    }

    public int getVoucherDiscountAmount() {
        return voucherDiscountAmount;
    }

    public void setVoucherDiscountAmount(int voucherDiscountAmount) {
        this.voucherDiscountAmount = voucherDiscountAmount;
    }

    public List<RequestBaseOrder.CouponInfo> getVerifyCouponList() {
        return verifyCouponList;
    }

    public void setVerifyCouponList(List<RequestBaseOrder.CouponInfo> verifyCouponList) {
        this.verifyCouponList = verifyCouponList;
    }

    public ResponseCalculationDiscountAmount() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Refills an existing instance in place from a Parcel, reading exactly as the Parcel
     * constructor does.
     */
    public void readFromParcel(Parcel in) {
        this.couponDiscountAmount = in.readInt();
        voucherDiscountAmount = in.readInt();
        this.totalDiscountAmount = in.readInt();
        // createTypedArrayList builds a new ArrayList through CouponInfo.CREATOR, and returns null
        // when a null list was written.
        this.verifyCouponList = in.createTypedArrayList(RequestBaseOrder.CouponInfo.CREATOR);
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.couponDiscountAmount);
        dest.writeInt(this.voucherDiscountAmount);
        dest.writeInt(this.totalDiscountAmount);
        // writeTypedList writes a marker for a null list, so a missing list comes back as null
        // after the round trip.
        dest.writeTypedList(verifyCouponList);
    }

    public ResponseCalculationDiscountAmount(Parcel in) {
        this.couponDiscountAmount = in.readInt();
        this.voucherDiscountAmount = in.readInt();
        this.totalDiscountAmount = in.readInt();
        this.verifyCouponList = in.createTypedArrayList(RequestBaseOrder.CouponInfo.CREATOR);
    }

    public static final Creator<ResponseCalculationDiscountAmount> CREATOR = new Creator<ResponseCalculationDiscountAmount>() {
        @Override
        public ResponseCalculationDiscountAmount createFromParcel(Parcel source) {
            return new ResponseCalculationDiscountAmount(source);
        }

        @Override
        public ResponseCalculationDiscountAmount[] newArray(int size) {
            return new ResponseCalculationDiscountAmount[size];
        }
    };
}
