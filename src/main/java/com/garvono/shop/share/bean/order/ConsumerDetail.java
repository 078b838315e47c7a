/*
 * Represents one bill with its per-service lines and lets it pass between Android components as a
 * Parcelable. writeToParcel, the Parcel constructor used by CREATOR, and readFromParcel all handle
 * the same ten values in one fixed order, so any field that is added or moved must change in all
 * three together. Whether the bill can be chosen comes from payStatus: isEnable recomputes and
 * stores the flag on each call, and isSelect reports every bill that is not enabled as selected.
 */
package com.garvono.shop.share.bean.order;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ConsumerDetail implements Parcelable {
    private String sn;//编码

    private String roomName;//房间名
    private long billId;//id
    private int payStatus;//状态
    private int totalAmount;//账单总金额

    private int amount;//实际支付金额
    private int memberAmount;
    /**
     * Holds the result of the last isEnable or setEnable call. writeToParcel writes this stored
     * value, not one freshly derived from payStatus.
     */
    private boolean isEnable;
    private boolean isSelect;

    /**
     * These nested lines are parcelled as a typed list through ConsumerServiceDetail.CREATOR, so a
     * null list is written and read back as null.
     */
    private List<ConsumerServiceDetail> consumerServiceList;

    @Override
    public int describeContents() {
        return 0;
    }

    public int getAmount() {
        return amount;
    }

    public long getBillId() {
        return billId;
    }

    public List<ConsumerServiceDetail> getConsumerServiceList() {
        return consumerServiceList;
    }

    public int getMemberAmount() {
        return memberAmount;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getSn() {
        return this.sn;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    /**
     * Only payStatus 0 counts as enabled. For example, payStatus 1 makes this return false and
     * overwrites any earlier setEnable(true).
     */
    public boolean isEnable() {
        isEnable = payStatus == 0;
        return isEnable;
    }

    /**
     * A bill that is not enabled always reads as selected, so with payStatus 2 this returns true
     * even after setSelect(false). The stored flag only matters while payStatus is 0.
     */
    public boolean isSelect() {
        if (!isEnable()) {
            return true;
        }
        return isSelect;
    }

    /**
     * Refills an existing instance with the same reads as the Parcel constructor. The parcel must
     * be positioned at data written by writeToParcel.
     */
    public void readFromParcel(Parcel parcel) {
        isEnable = parcel.readByte() != 0;
        isSelect = parcel.readByte() != 0;
        sn = parcel.readString();
        roomName = parcel.readString();
        billId = parcel.readLong();
        payStatus = parcel.readInt();
        totalAmount = parcel.readInt();
        amount = parcel.readInt();
        memberAmount = parcel.readInt();
        consumerServiceList = parcel.createTypedArrayList(ConsumerServiceDetail.CREATOR);
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setBillId(long billId) {
        this.billId = billId;
    }

    public void setConsumerServiceList(List<ConsumerServiceDetail> consumerServiceList) {
        this.consumerServiceList = consumerServiceList;
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
    }

    public void setMemberAmount(int memberAmount) {
        this.memberAmount = memberAmount;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeByte(isEnable ? (byte) 1 : (byte) 0);
        parcel.writeByte(isSelect ? (byte) 1 : (byte) 0);
        parcel.writeString(sn);
        parcel.writeString(roomName);
        parcel.writeLong(billId);
        parcel.writeInt(payStatus);
        parcel.writeInt(totalAmount);
        parcel.writeInt(amount);
        parcel.writeInt(memberAmount);
        parcel.writeTypedList(consumerServiceList);
    }

    public ConsumerDetail() {
    }

    public static final Parcelable.Creator<ConsumerDetail> CREATOR = new Parcelable.Creator<ConsumerDetail>() {

        @Override
        //创建原始类
        public ConsumerDetail createFromParcel(Parcel source) {
            return new ConsumerDetail(source);
        }

        @Override
        //创建指定长度原始类
        public ConsumerDetail[] newArray(int size) {
            return new ConsumerDetail[size];
        }
    };

    public ConsumerDetail(Parcel in) {
        isEnable = in.readByte() != 0;
        isSelect = in.readByte() != 0;
        sn = in.readString();
        roomName = in.readString();
        billId = in.readLong();
        payStatus = in.readInt();
        totalAmount = in.readInt();
        amount = in.readInt();
        memberAmount = in.readInt();
        consumerServiceList = in.createTypedArrayList(ConsumerServiceDetail.CREATOR);
    }
}
