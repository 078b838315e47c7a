/*
 * Describes an intranet order for a room: amounts, bill ids, a pay channel, a remark and coupon
 * verification entries, and moves them across a Parcel. Unlike RqCombinationPay and RqOtherPay, it
 * implements Parcelable directly instead of extending RequestBaseOrder. It still reuses
 * RequestBaseOrder.CouponInfo and that class's CREATOR for the coupon list. writeToParcel, the
 * Parcel constructor and readFromParcel share one fixed field order and must be changed together.
 */
package com.garvono.shop.share.bean.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.garvono.shop.share.bean.RequestBaseOrder;

import java.util.ArrayList;
import java.util.List;

public class RqCreateIntranetOrder implements Parcelable {

    private long roomId;
    private int totalAmount;
    private int reduceAmount;
    private int nonDiscountAmount;
    private int payAmount;
    /**
     * Written with the generic writeList, so each Long is stored with a type tag and read back
     * using Long's class loader.
     */
    private List<Long> bills;
    private int payChannel;
    private String remark;
    /**
     * Parcelled as a typed list, so it is rebuilt through RequestBaseOrder.CouponInfo.CREATOR.
     */
    private List<RequestBaseOrder.CouponInfo> verifyParamList;

    public List<Long> getBills() {
        return bills;
    }

    public int getNonDiscountAmount() {
        return nonDiscountAmount;
    }

    public int getPayAmount() {
        return payAmount;
    }

    public int getPayChannel() {
        return payChannel;
    }

    public int getReduceAmount() {
        return reduceAmount;
    }

    public String getRemark() {
        return remark;
    }

    public long getRoomId() {
        return roomId;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public List<RequestBaseOrder.CouponInfo> getVerifyParamList() {
        return verifyParamList;
    }

    public void setBills(List<Long> bills) {
        this.bills = bills;
    }

    public void setNonDiscountAmount(int nonDiscountAmount) {
        this.nonDiscountAmount = nonDiscountAmount;
    }

    public void setPayAmount(int payAmount) {
        this.payAmount = payAmount;
    }

    public void setPayChannel(int payChannel) {
        this.payChannel = payChannel;
    }

    public void setReduceAmount(int reduceAmount) {
        this.reduceAmount = reduceAmount;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setVerifyParamList(List<RequestBaseOrder.CouponInfo> verifyParamList) {
        this.verifyParamList = verifyParamList;
    }

    public static final Parcelable.Creator<RqCreateIntranetOrder> CREATOR = new Parcelable.Creator<RqCreateIntranetOrder>() {

        @Override
        public RqCreateIntranetOrder createFromParcel(Parcel source) {
            return new RqCreateIntranetOrder(source);
        }

        @Override
        public RqCreateIntranetOrder[] newArray(int size) {
            return new RqCreateIntranetOrder[size];
        }
    };

    public RqCreateIntranetOrder() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is roomId as a long, four ints, bills, payChannel, remark, then the coupon
        // list. Both readers follow this sequence exactly, so any reorder here must be mirrored in
        // them.
        dest.writeLong(roomId);
        dest.writeInt(totalAmount);
        dest.writeInt(reduceAmount);
        dest.writeInt(nonDiscountAmount);
        dest.writeInt(payAmount);
        dest.writeList(bills);
        dest.writeInt(payChannel);
        dest.writeString(remark);
        dest.writeTypedList(verifyParamList);
    }

    public void readFromParcel(Parcel source) {
        this.roomId = source.readLong();
        this.totalAmount = source.readInt();
        this.reduceAmount = source.readInt();
        this.nonDiscountAmount = source.readInt();
        this.payAmount = source.readInt();
        // A new list is created because readList only adds into a list it is given. As a result
        // bills is never null after reading, and any list held before readFromParcel is dropped.
        bills = new ArrayList<Long>();
        source.readList(bills, Long.class.getClassLoader());
        this.payChannel = source.readInt();
        this.remark = source.readString();
        // Unlike bills, this list can come back null, because createTypedArrayList returns null
        // for a list written as null.
        verifyParamList = source.createTypedArrayList(RequestBaseOrder.CouponInfo.CREATOR);

    }

    /**
     * Repeats the steps of readFromParcel for a new instance; keep the two in step with
     * writeToParcel.
     */
    public RqCreateIntranetOrder(Parcel in) {
        this.roomId = in.readLong();
        this.totalAmount = in.readInt();
        this.reduceAmount = in.readInt();
        this.nonDiscountAmount = in.readInt();
        this.payAmount = in.readInt();
        bills = new ArrayList<Long>();
        in.readList(bills, Long.class.getClassLoader());
        this.payChannel = in.readInt();
        this.remark = in.readString();
        verifyParamList = in.createTypedArrayList(RequestBaseOrder.CouponInfo.CREATOR);
    }
}
