/*
 * Parcelable data holder for a room's overview state: ids, category, status codes, timing,
 * operator notes, and nested service, booking and joint-room data. writeToParcel, the Parcel
 * constructor and readFromParcel all use one field order, and a change to any of them must be
 * mirrored in the other two. getRoomStatusStr turns the roomStatus code into a label, and
 * getStatus hands the same code to StatusRoom.getRoomStatus. The select flag is used only in
 * memory and is left out of the parcel.
 */
package com.garvono.shop.share.bean.room;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 房间总览
 */

public class RpRoomStatus implements Parcelable {
    /**
     * 账单id
     */
    private Long billId;

    /**
     * 服务端房卡id
     */
    private Long handId;

    /**
     * 房卡string
     */
    private String hand;

    private long roomId;
    private String roomName;
    /**
     * 分类id
     */
    private int categoryId;
    /**
     * 房间分类名称
     */
    private String categoryName;
    /**
     * 编号
     */
    private String serialNo;
    /**
     * 房间状态  1 空闲 2 已开房 3 使用中 4 休息中 5 清洁中 6 禁用
     */
    private int roomStatus;
    private int consumerStatus;
    /**
     * 房间锁定状态
     */
    private int lockStatus;
    /**
     * 消费人数
     */
    private int consumerNum;
    /**
     * 消费总额
     */
    private int consumeAmount;
    /**
     * 开始时间
     */
    private String startTime;
    /**
     * 结束时间
     */
    private String endTime;
    /**
     * 操作时间
     */
    private String operateTime;
    /**
     * 操作人
     */
    private String operator;

    /**
     * 备注
     */
    private String remark;

    /**
     * 禁用备注
     */
    private String disabledRemark;
    /**
     * 客房外的服务项目
     */
    private List<RoomServiceSub> roomServiceList;
    /**
     * 预定房间
     */
    private List<BookRoomInfo> reserveRooms;

    /**
     * 拼房
     */
    private JointRoom roomJoint;

    /**
     * 选择
     */
    private boolean select = false;

    /**
     * Leaves all fields at defaults: null ids and lists, 0 codes, select false.
     */
    public RpRoomStatus() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Long getBillId() {
        return billId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getConsumeAmount() {
        return consumeAmount;
    }

    public int getConsumerNum() {
        return consumerNum;
    }

    public int getConsumerStatus() {
        return consumerStatus;
    }

    public String getDisabledRemark() {
        return disabledRemark;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getHand() {
        return hand;
    }

    public Long getHandId() {
        return handId;
    }

    public int getLockStatus() {
        return lockStatus;
    }

    public String getOperateTime() {
        return operateTime;
    }

    public String getOperator() {
        return operator;
    }

    public String getRemark() {
        return remark;
    }

    public List<BookRoomInfo> getReserveRooms() {
        return reserveRooms;
    }

    public long getRoomId() {
        return roomId;
    }

    public JointRoom getRoomJoint() {
        return roomJoint;
    }

    public String getRoomName() {
        return roomName;
    }

    public List<RoomServiceSub> getRoomServiceList() {
        return roomServiceList;
    }

    public int getRoomStatus() {
        return roomStatus;
    }

    /**
     * Maps roomStatus 1 to 6 to the labels listed in the roomStatus field comment; any other code
     * returns "". Example: roomStatus 5 returns "清洁中".
     */
    public String getRoomStatusStr() {
        String str = "";
        switch (roomStatus) {
            case 1:
                str = "空闲";
                break;
            case 2:
                str = "已开房";
                break;
            case 3:
                str = "使用中";
                break;
            case 4:
                str = "休息中";
                break;
            case 5:
                str = "清洁中";
                break;
            case 6:
                str = "禁用";
                break;
            default:
                break;
        }
        return str;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getStartTime() {
        return startTime;
    }

    /**
     * The result comes from StatusRoom.getRoomStatus for the raw roomStatus code, so how codes
     * outside 1 to 6 are handled depends on that method.
     */
    public StatusRoom getStatus() {
        return StatusRoom.getRoomStatus(roomStatus);
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * Overwrites an existing instance's fields from a parcel using the same read sequence as the
     * Parcel constructor. It must follow writeToParcel's order, and it leaves select untouched.
     */
    public void readFromParcel(Parcel parcel) {
        // readValue with a class loader returns whatever writeValue stored, including null, so the
        // cast to Long is safe only for data written by writeToParcel.
        billId = (Long) parcel.readValue(Long.class.getClassLoader());
        handId = (Long) parcel.readValue(Long.class.getClassLoader());
        hand = parcel.readString();
        roomId = parcel.readLong();
        roomName = parcel.readString();
        categoryId = parcel.readInt();
        categoryName = parcel.readString();
        serialNo = parcel.readString();
        roomStatus = parcel.readInt();
        consumerStatus = parcel.readInt();
        lockStatus = parcel.readInt();
        consumerNum = parcel.readInt();
        consumeAmount = parcel.readInt();
        startTime = parcel.readString();
        endTime = parcel.readString();
        operateTime = parcel.readString();
        operator = parcel.readString();
        remark = parcel.readString();
        disabledRemark = parcel.readString();
        roomServiceList = parcel.createTypedArrayList(RoomServiceSub.CREATOR);
        reserveRooms = parcel.createTypedArrayList(BookRoomInfo.CREATOR);
        roomJoint = parcel.readParcelable(JointRoom.class.getClassLoader());
    }

    public void setBillId(Long billId) {
        this.billId = billId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setConsumeAmount(int consumeAmount) {
        this.consumeAmount = consumeAmount;
    }

    public void setConsumerNum(int consumerNum) {
        this.consumerNum = consumerNum;
    }

    public void setConsumerStatus(int consumerStatus) {
        this.consumerStatus = consumerStatus;
    }

    public void setDisabledRemark(String disabledRemark) {
        this.disabledRemark = disabledRemark;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setHand(String hand) {
        this.hand = hand;
    }

    public void setHandId(Long handId) {
        this.handId = handId;
    }

    public void setLockStatus(int lockStatus) {
        this.lockStatus = lockStatus;
    }

    public void setOperateTime(String operateTime) {
        this.operateTime = operateTime;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setReserveRooms(List<BookRoomInfo> reserveRooms) {
        this.reserveRooms = reserveRooms;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setRoomJoint(JointRoom roomJoint) {
        this.roomJoint = roomJoint;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setRoomServiceList(List<RoomServiceSub> roomServiceList) {
        this.roomServiceList = roomServiceList;
    }

    public void setRoomStatus(int roomStatus) {
        this.roomStatus = roomStatus;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * Field order here defines the wire layout that the Parcel constructor and readFromParcel both
     * read back; select is deliberately absent.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the value's type, which lets a null Long survive, where writeLong would
        // need a non-null primitive.
        dest.writeValue(this.billId);
        dest.writeValue(this.handId);
        dest.writeString(this.hand);
        dest.writeLong(this.roomId);
        dest.writeString(this.roomName);
        dest.writeInt(this.categoryId);
        dest.writeString(this.categoryName);
        dest.writeString(this.serialNo);
        dest.writeInt(this.roomStatus);
        dest.writeInt(this.consumerStatus);
        dest.writeInt(this.lockStatus);
        dest.writeInt(this.consumerNum);
        dest.writeInt(this.consumeAmount);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeString(this.operateTime);
        dest.writeString(this.operator);
        dest.writeString(this.remark);
        dest.writeString(this.disabledRemark);
        // Null lists are written as a marker and read back as null by createTypedArrayList;
        // elements are written through each element's own writeToParcel.
        dest.writeTypedList(this.roomServiceList);
        dest.writeTypedList(this.reserveRooms);
        // writeParcelable stores the class name before the contents, so the reader must supply
        // JointRoom's class loader, as readParcelable does below. A null roomJoint comes back as
        // null.
        dest.writeParcelable(this.roomJoint, flags);
    }

    /**
     * Reads every parceled field in writeToParcel's order; select keeps its initializer false.
     */
    public RpRoomStatus(Parcel in) {
        this.billId = (Long) in.readValue(Long.class.getClassLoader());
        this.handId = (Long) in.readValue(Long.class.getClassLoader());
        this.hand = in.readString();
        this.roomId = in.readLong();
        this.roomName = in.readString();
        this.categoryId = in.readInt();
        this.categoryName = in.readString();
        this.serialNo = in.readString();
        this.roomStatus = in.readInt();
        this.consumerStatus = in.readInt();
        this.lockStatus = in.readInt();
        this.consumerNum = in.readInt();
        this.consumeAmount = in.readInt();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.operateTime = in.readString();
        this.operator = in.readString();
        this.remark = in.readString();
        this.disabledRemark = in.readString();
        // Rebuilds nested lists through the element types' CREATOR fields, so RoomServiceSub and
        // BookRoomInfo must write themselves compatibly.
        this.roomServiceList = in.createTypedArrayList(RoomServiceSub.CREATOR);
        this.reserveRooms = in.createTypedArrayList(BookRoomInfo.CREATOR);
        this.roomJoint = in.readParcelable(JointRoom.class.getClassLoader());
    }

    /**
     * The framework uses this static factory to rebuild instances and to allocate arrays of the
     * given size.
     */
    public static final Creator<RpRoomStatus> CREATOR = new Creator<RpRoomStatus>() {
        @Override
        public RpRoomStatus createFromParcel(Parcel source) {
            return new RpRoomStatus(source);
        }

        @Override
        public RpRoomStatus[] newArray(int size) {
            return new RpRoomStatus[size];
        }
    };
}
