/*
 * Holds one hand record as a mutable bean that can travel between Android components in a Parcel
 * and turns its two status codes into display text. The Parcel constructor and writeToParcel must
 * handle the seventeen parcelled fields in exactly the same order and with the same read and write
 * types, because a Parcel carries no field names. CREATOR sends all unparcelling through that
 * constructor. getServiceStatusStr looks at serviceStatus only when status is 2, while
 * getStatusTips reads status alone.
 */
package com.garvono.shop.share.bean.room;

import android.os.Parcel;
import android.os.Parcelable;

public class HandInfo implements Parcelable {
    private long id;
    private long handId;
    private long clubId;
    private long billId;
    private String number;
    private int gender;
    private String code;
    private int status;
    private int serviceStatus;
    private long roomId;
    private String roomName;
    private long operatorId;
    private String operator;
    private String operationTime;
    private String remark;
    private String createTime;
    private String modifyTime;
    /**
     * UI-only flag: it is neither written to nor read from the Parcel, so a copy rebuilt through
     * CREATOR always starts with false.
     */
    private boolean selected;

    /**
     * Reads fields in the order writeToParcel writes them. A new field needs its read and its
     * write at matching positions, or every later field would be read from the wrong bytes. There
     * is no no-argument constructor, so instances can only be made from a Parcel.
     */
    public HandInfo(Parcel in) {
        this.id = in.readLong();
        this.handId = in.readLong();
        this.clubId = in.readLong();
        this.billId = in.readLong();
        this.number = in.readString();
        this.gender = in.readInt();
        this.code = in.readString();
        this.status = in.readInt();
        this.serviceStatus = in.readInt();
        this.roomId = in.readLong();
        this.roomName = in.readString();
        this.operatorId = in.readLong();
        this.operator = in.readString();
        this.operationTime = in.readString();
        this.remark = in.readString();
        this.createTime = in.readString();
        this.modifyTime = in.readString();
    }

    public long getBillId() {
        return billId;
    }

    public long getClubId() {
        return clubId;
    }

    public String getCode() {
        return code;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getGender() {
        return gender;
    }

    public long getHandId() {
        return handId;
    }

    public long getId() {
        return id;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public String getNumber() {
        return number;
    }

    public String getOperationTime() {
        return operationTime;
    }

    public String getOperator() {
        return operator;
    }

    public long getOperatorId() {
        return operatorId;
    }

    public String getRemark() {
        return remark;
    }

    public long getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public int getServiceStatus() {
        return serviceStatus;
    }

    public int getStatus() {
        return status;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setBillId(long billId) {
        this.billId = billId;
    }

    public void setClubId(long clubId) {
        this.clubId = clubId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setHandId(long handId) {
        this.handId = handId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setOperationTime(String operationTime) {
        this.operationTime = operationTime;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setOperatorId(long operatorId) {
        this.operatorId = operatorId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setServiceStatus(int serviceStatus) {
        this.serviceStatus = serviceStatus;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns the default label whenever status is not 2, and only then maps serviceStatus codes 0
     * through 6. For example, status 2 with serviceStatus 3 gives the case-3 label, while status 2
     * with serviceStatus 9 matches no case and keeps the default.
     */
    public final String getServiceStatusStr() {
        String msg = "未使用";
        if (status != 2) {
            return msg;
        }
        switch (serviceStatus) {
            case 0:
                msg = "已激活";
                break;
            case 1:
                msg = "待服务";
                break;
            case 2:
                msg = "服务中";
                break;
            case 3:
                msg = "已下钟";
                break;
            case 4:
                msg = "已结账";
                break;
            case 5:
                msg = "已完成";
                break;
            case 6:
                msg = "等位中";
                break;
        }
        return msg;
    }

    /**
     * Maps status 0 through 4 to fixed tips and sends every other value, negatives included, to
     * the default branch. Unlike getServiceStatusStr, it ignores serviceStatus.
     */
    public final String getStatusTips() {
        String tip = "";
        switch (status) {
            case 0:
                tip = "手牌状态未知";
                break;
            case 1:
                tip = "该手牌未激活，请联系楼面或经理";
                break;
            case 2:
                tip = "手牌状态已激活";
                break;
            case 3:
                tip = "手牌已损坏";
                break;
            case 4:
                tip = "手牌状态丢失";
                break;
            default:
                tip = "手牌状态异常";
                break;
        }
        return tip;
    }

    /**
     * Returns 0 because no file descriptors are parcelled, so no special-content flags are
     * reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes longs, ints and strings in a fixed sequence that the Parcel constructor mirrors. The
     * flags argument is unused, and selected is left out.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeLong(this.handId);
        dest.writeLong(this.clubId);
        dest.writeLong(this.billId);
        dest.writeString(this.number);
        dest.writeInt(this.gender);
        dest.writeString(this.code);
        dest.writeInt(this.status);
        dest.writeInt(this.serviceStatus);
        dest.writeLong(this.roomId);
        dest.writeString(this.roomName);
        dest.writeLong(this.operatorId);
        dest.writeString(this.operator);
        dest.writeString(this.operationTime);
        dest.writeString(this.remark);
        dest.writeString(this.createTime);
        dest.writeString(this.modifyTime);
    }

    /**
     * Rebuilds HandInfo objects through the Parcel constructor. newArray supplies a typed array of
     * the requested size whose slots start as null.
     */
    public static final Creator<HandInfo> CREATOR = new Creator<HandInfo>() {
        @Override
        public HandInfo createFromParcel(Parcel source) {
            return new HandInfo(source);
        }

        @Override
        public HandInfo[] newArray(int size) {
            return new HandInfo[size];
        }
    };
}
