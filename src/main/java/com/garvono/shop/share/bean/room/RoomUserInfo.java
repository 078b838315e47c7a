/*
 * Data holder for one room bill entry that Android can pass between components as a Parcelable.
 * writeToParcel and the Parcel constructor move every field except none in one fixed order, so the
 * two must be kept in step. Two status codes, status and serviceStatus, are turned into display
 * labels by getStatusStr and getServiceStatusStr, and into a color resource id by getStatusColor.
 * isContainGoods looks through the service lists, including the nested lists inside each
 * technician service entry.
 */
package com.garvono.shop.share.bean.room;

import android.os.Parcel;
import android.os.Parcelable;

import com.garvono.shop.share.R;

import java.util.List;

/**
 * 房间信息
 */

public class RoomUserInfo implements Parcelable {

    /**
     * Starts true, so a new instance counts as enabled until setEnable(false) is called; it is
     * also carried through the parcel as a byte.
     */
    private boolean isEnable = true;//是否可用
    private boolean isSelect;//是否选中
    private long billId;
    private String sn;
    private long snId;
    private String userNickName;//待开房名字
    private String userAvatarUrl;//头像
    private int status;//房间状态 1:等待技师、2:服务中、3:待结账、4:已删除、5:已结账、6:等位中
    private int serviceStatus;//服务状态  1:待服务、2:服务中、3:已下钟、4：已结账、5：已完成、6：等位中
    private int payStatus;//结账状态
    private String payTime;//结账时间
    private int totalAmount;//支出总金额
    private long roomId;//房间id
    private long handId;//房卡id
    private String roomName;
    private String number;
    private String createTime;
    /**
     * The four service lists can be null when never set or when a null list was parceled;
     * isContainGoods reads serviceNoTechList and serviceTechList, and also the nested
     * getServiceList() of each serviceTechList entry.
     */
    private List<RoomServiceList> serviceList;
    private List<RoomServiceList> serviceTechList;
    private List<RoomServiceList> serviceNoTechList;
    private List<RoomServiceList> waitServiceTechList;
    private long reserveUserId;
    private long takeUserId;
    private String reserveUserName;
    private String reserveSerialNo;
    private String takeUserName;
    private String takeSerialNo;

    /**
     * Leaves every field at its Java default except isEnable, which keeps its initializer value
     * true.
     */
    public RoomUserInfo() {
    }

    /**
     * Returns 0 because no field holds a file descriptor, which is what the Parcelable contract
     * asks this bit mask to report.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public long getBillId() {
        return billId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public long getHandId() {
        return handId;
    }

    public String getNumber() {
        return number;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getReserveSerialNo() {
        return reserveSerialNo;
    }

    public long getReserveUserId() {
        return reserveUserId;
    }

    public String getReserveUserName() {
        return reserveUserName;
    }

    public long getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public List<RoomServiceList> getServiceList() {
        return serviceList;
    }

    public List<RoomServiceList> getServiceNoTechList() {
        return serviceNoTechList;
    }

    public int getServiceStatus() {
        return serviceStatus;
    }

    /**
     * Maps serviceStatus codes 1 to 6 to the labels in the serviceStatus field comment. Any other
     * value, 0 for example, gives "未知", whereas getStatusStr returns an empty string for an
     * unknown code. Example: serviceStatus 3 returns "已下钟".
     */
    public String getServiceStatusStr() {
        String str = "";
        switch (serviceStatus) {
            case 1:
                str = "待服务";
                break;
            case 2:
                str = "服务中";
                break;
            case 3:
                str = "已下钟";
                break;
            case 4:
                str = "已结账";
                break;
            case 5:
                str = "已完成";
                break;
            case 6:
                str = "等位中";
                break;
            default:
                str = "未知";
                break;
        }
        return str;
    }

    public List<RoomServiceList> getServiceTechList() {
        return serviceTechList;
    }

    public String getSn() {
        return sn;
    }

    public long getSnId() {
        return snId;
    }

    public int getStatus() {
        return status;
    }

    /**
     * flag picks the code that is checked: true uses serviceStatus and false uses status. The
     * result is a color resource id, not a color value. Codes 4 and 5 share colorRed, and an
     * unknown code keeps colorPrimary. Example: flag false with status 6 gives tagBg, and flag
     * true with serviceStatus 0 gives colorPrimary.
     */
    public int getStatusColor(boolean flag) {
        int color = R.color.colorPrimary;
        switch (flag ? serviceStatus : status) {
            case 1:
                color = R.color.busyBg;
                break;
            case 2:
                color = R.color.darkColorRed;
                break;
            case 3:
                color = R.color.resetBg;
                break;
            case 4:
            case 5:
                color = R.color.colorRed;
                break;
            case 6:
                color = R.color.tagBg;
                break;
            default:
                break;
        }
        return color;
    }

    /**
     * Maps status codes 1 to 6 to the labels in the status field comment; an unlisted code returns
     * "".
     */
    public String getStatusStr() {
        String str = "";
        switch (status) {
            case 1:
                str = "等待技师";
                break;
            case 2:
                str = "服务中";
                break;
            case 3:
                str = "待结账";
                break;
            case 4:
                str = "已删除";
                break;
            case 5:
                str = "已结账";
                break;
            case 6:
                str = "等位中";
                break;
            default:
                break;
        }
        return str;
    }

    public String getTakeSerialNo() {
        return takeSerialNo;
    }

    public long getTakeUserId() {
        return takeUserId;
    }

    public String getTakeUserName() {
        return takeUserName;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public String getUserAvatarUrl() {
        return userAvatarUrl;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public List<RoomServiceList> getWaitServiceTechList() {
        return waitServiceTechList;
    }

    /**
     * Returns true as soon as serviceNoTechList has any entry, whatever those entries hold. Only
     * when that list is null or empty does it walk serviceTechList and each entry's nested
     * serviceList, looking for an item whose objectType is 2. Example: serviceNoTechList empty,
     * one tech entry whose sub-list holds objectTypes [1, 2] gives true. Every list null gives
     * false.
     */
    public boolean isContainGoods() {
        List<RoomServiceList> serviceNoTechList = getServiceNoTechList();
        if (serviceNoTechList != null && serviceNoTechList.size() != 0) {
            return true;
        } else {
            List<RoomServiceList> serviceTechList = getServiceTechList();
            if (serviceTechList != null && serviceTechList.size() > 0) {
                for (RoomServiceList roomServiceList : serviceTechList) {
                    List<RoomServiceList> techSubServiceList = roomServiceList.getServiceList();
                    // A tech entry with a null or empty sub-list is skipped rather than ending the
                    // search.
                    if (techSubServiceList != null && techSubServiceList.size() > 0) {
                        for (RoomServiceList techSub : techSubServiceList) {
                            if (techSub.getObjectType() == 2) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    public boolean isEnable() {
        return isEnable;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setBillId(long billId) {
        this.billId = billId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
    }

    public void setHandId(long handId) {
        this.handId = handId;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setReserveSerialNo(String reserveSerialNo) {
        this.reserveSerialNo = reserveSerialNo;
    }

    public void setReserveUserId(long reserveUserId) {
        this.reserveUserId = reserveUserId;
    }

    public void setReserveUserName(String reserveUserName) {
        this.reserveUserName = reserveUserName;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setServiceList(List<RoomServiceList> serviceList) {
        this.serviceList = serviceList;
    }

    public void setServiceNoTechList(List<RoomServiceList> serviceNoTechList) {
        this.serviceNoTechList = serviceNoTechList;
    }

    public void setServiceStatus(int serviceStatus) {
        this.serviceStatus = serviceStatus;
    }

    public void setServiceTechList(List<RoomServiceList> serviceTechList) {
        this.serviceTechList = serviceTechList;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setSnId(long snId) {
        this.snId = snId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTakeSerialNo(String takeSerialNo) {
        this.takeSerialNo = takeSerialNo;
    }

    public void setTakeUserId(long takeUserId) {
        this.takeUserId = takeUserId;
    }

    public void setTakeUserName(String takeUserName) {
        this.takeUserName = takeUserName;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setUserAvatarUrl(String userAvatarUrl) {
        this.userAvatarUrl = userAvatarUrl;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public void setWaitServiceTechList(List<RoomServiceList> waitServiceTechList) {
        this.waitServiceTechList = waitServiceTechList;
    }

    /**
     * Writes fields in exactly the order the Parcel constructor reads them. Adding, removing or
     * reordering a field here without the same change there shifts every later read and corrupts
     * the object.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans have no direct write in this sequence, so they go as one byte, 1 for true and 0
        // for false.
        dest.writeByte(this.isEnable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        dest.writeLong(this.billId);
        dest.writeString(this.sn);
        dest.writeLong(this.snId);
        dest.writeString(this.userNickName);
        dest.writeString(this.userAvatarUrl);
        dest.writeInt(this.status);
        dest.writeInt(this.serviceStatus);
        dest.writeInt(this.payStatus);
        dest.writeString(this.payTime);
        dest.writeInt(this.totalAmount);
        dest.writeLong(this.roomId);
        dest.writeLong(this.handId);
        dest.writeString(this.roomName);
        dest.writeString(this.number);
        dest.writeString(this.createTime);
        // writeTypedList records a null list with a marker, so createTypedArrayList on the reading
        // side gives back null rather than an empty list.
        dest.writeTypedList(this.serviceList);
        dest.writeTypedList(this.serviceTechList);
        dest.writeTypedList(this.serviceNoTechList);
        dest.writeTypedList(this.waitServiceTechList);
        dest.writeLong(this.reserveUserId);
        dest.writeLong(this.takeUserId);
        dest.writeString(this.reserveUserName);
        dest.writeString(this.reserveSerialNo);
        dest.writeString(this.takeUserName);
        dest.writeString(this.takeSerialNo);
    }

    /**
     * Rebuilds an instance by reading the parcel in the same order writeToParcel wrote it; the
     * isEnable initializer is overwritten by the parceled value.
     */
    public RoomUserInfo(Parcel in) {
        // Any nonzero byte counts as true, matching the 1/0 written for the booleans.
        this.isEnable = in.readByte() != 0;
        this.isSelect = in.readByte() != 0;
        this.billId = in.readLong();
        this.sn = in.readString();
        this.snId = in.readLong();
        this.userNickName = in.readString();
        this.userAvatarUrl = in.readString();
        this.status = in.readInt();
        this.serviceStatus = in.readInt();
        this.payStatus = in.readInt();
        this.payTime = in.readString();
        this.totalAmount = in.readInt();
        this.roomId = in.readLong();
        this.handId = in.readLong();
        this.roomName = in.readString();
        this.number = in.readString();
        this.createTime = in.readString();
        // Each list is rebuilt as a new ArrayList through RoomServiceList.CREATOR, so the elements
        // must have been written by RoomServiceList's own writeToParcel.
        this.serviceList = in.createTypedArrayList(RoomServiceList.CREATOR);
        this.serviceTechList = in.createTypedArrayList(RoomServiceList.CREATOR);
        this.serviceNoTechList = in.createTypedArrayList(RoomServiceList.CREATOR);
        this.waitServiceTechList = in.createTypedArrayList(RoomServiceList.CREATOR);
        this.reserveUserId = in.readLong();
        this.takeUserId = in.readLong();
        this.reserveUserName = in.readString();
        this.reserveSerialNo = in.readString();
        this.takeUserName = in.readString();
        this.takeSerialNo = in.readString();
    }

    /**
     * The Parcelable framework looks up this static field to build instances. createFromParcel
     * hands off to the Parcel constructor, and newArray sizes arrays for typed array reads.
     */
    public static final Creator<RoomUserInfo> CREATOR = new Creator<RoomUserInfo>() {
        @Override
        public RoomUserInfo createFromParcel(Parcel source) {
            return new RoomUserInfo(source);
        }

        @Override
        public RoomUserInfo[] newArray(int size) {
            return new RoomUserInfo[size];
        }
    };
}
