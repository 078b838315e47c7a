/*
 * Holds one reservation bill record and moves it between Android components as a Parcelable.
 * writeToParcel writes every field, and the Parcel constructor or readFromParcel reads them back
 * in the same order. Most fields are plain getter/setter pairs. The exception is status: it is
 * stored as a raw Integer code, and getStatus hands it out as a CodeNameable taken from one of two
 * status sets, chosen by the current login. Any change to the field list must be made in
 * writeToParcel, the Parcel constructor and readFromParcel together, or later fields will be read
 * from the wrong positions.
 */
package com.garvono.shop.share.bean.room;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.CodeNameable;
import unnamed.LoginUserManager;

public class ReserveBillVO implements Parcelable {
    private String headImage;   //头像
    private String nickName;    //昵称
    private Long reserveId;     //预约订单
    private Long billId;        //订单ID
    private Long orderId;       //服务ID
    private Long intranetOrderId;   //服务内网ID
    private Integer status;     //状态
    private String roomName;    //客房名称
    private String takeSerialNo;    //来客单号
    private Long techId;    //技师id
    private Long roomId;    //客房ID
    private String serialNo;        //订单编号
    private String createTime;      //下单时间
    private String operator;        //录入人
    /**
     * A primitive int, so unlike the boxed id fields it defaults to 0 and can never be null,
     * before or after parceling.
     */
    private int amount;           //服务金额

    /**
     * Used by the platform to rebuild single instances and arrays from a Parcel; createFromParcel
     * delegates to the Parcel constructor, so the read order lives there.
     */
    public static final Parcelable.Creator<ReserveBillVO> CREATOR = new Parcelable.Creator<ReserveBillVO>() {
        @Override
        public ReserveBillVO createFromParcel(Parcel source) {
            return new ReserveBillVO(source);
        }

        @Override
        public ReserveBillVO[] newArray(int size) {
            return new ReserveBillVO[size];
        }
    };

    public ReserveBillVO() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. readValue is paired with
     * writeValue for the boxed fields, so a null id or status comes back as null rather than 0.
     */
    public ReserveBillVO(Parcel in) {
        headImage = in.readString();
        nickName = in.readString();
        reserveId = (Long) in.readValue(Long.class.getClassLoader());
        billId = (Long) in.readValue(Long.class.getClassLoader());
        orderId = (Long) in.readValue(Long.class.getClassLoader());
        intranetOrderId = (Long) in.readValue(Long.class.getClassLoader());
        status = (Integer) in.readValue(Integer.class.getClassLoader());
        roomName = in.readString();
        takeSerialNo = in.readString();
        techId = (Long) in.readValue(Long.class.getClassLoader());
        roomId = (Long) in.readValue(Long.class.getClassLoader());
        serialNo = in.readString();
        createTime = in.readString();
        operator = in.readString();
        // Read as a plain int to match writeInt; it must stay the last read because it is the last
        // write.
        amount = in.readInt();
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getNickName() {
        return nickName;
    }

    public Long getReserveId() {
        return reserveId;
    }

    public Long getBillId() {
        return billId;
    }

    public Long getOrderId() {
        return orderId;
    }

    public Long getIntranetOrderId() {
        return intranetOrderId;
    }

    /**
     * Returns a mapped status object, not the raw code stored by setStatus. The lookup set is
     * chosen at call time from LoginUserManager, so the same stored code can map to different
     * entries depending on which login is active.
     */
    public CodeNameable getStatus() {
        //状态集取决于当前登录门店类型
        if (LoginUserManager.getInstance().isClubTypeTwo()) {
            return StatusServiceHand.getServiceStatus(status);
        }
        return StatusServiceRoom.getServiceStatus(status);
    }

    public String getRoomName() {
        return roomName;
    }

    public String getTakeSerialNo() {
        return takeSerialNo;
    }

    public Long getTechId() {
        return techId;
    }

    public Long getRoomId() {
        return roomId;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getOperator() {
        return operator;
    }

    public int getAmount() {
        return amount;
    }

    /**
     * Repeats the Parcel constructor's read sequence to refill an existing instance; keep both
     * readers in step with writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        headImage = source.readString();
        nickName = source.readString();
        reserveId = (Long) source.readValue(Long.class.getClassLoader());
        billId = (Long) source.readValue(Long.class.getClassLoader());
        orderId = (Long) source.readValue(Long.class.getClassLoader());
        intranetOrderId = (Long) source.readValue(Long.class.getClassLoader());
        status = (Integer) source.readValue(Integer.class.getClassLoader());
        roomName = source.readString();
        takeSerialNo = source.readString();
        techId = (Long) source.readValue(Long.class.getClassLoader());
        roomId = (Long) source.readValue(Long.class.getClassLoader());
        serialNo = source.readString();
        createTime = source.readString();
        operator = source.readString();
        amount = source.readInt();
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setReserveId(Long reserveId) {
        this.reserveId = reserveId;
    }

    public void setBillId(Long billId) {
        this.billId = billId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setIntranetOrderId(Long intranetOrderId) {
        this.intranetOrderId = intranetOrderId;
    }

    /**
     * Stores the raw code; it is read back only through the mapping in getStatus.
     */
    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setTakeSerialNo(String takeSerialNo) {
        this.takeSerialNo = takeSerialNo;
    }

    public void setTechId(Long techId) {
        this.techId = techId;
    }

    public void setRoomId(Long roomId) {
        this.roomId = roomId;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    @Override
    public int describeContents() {
        // Every field is a string, a boxed number or an int, so no special contents are reported.
        return 0;
    }

    /**
     * writeValue is used for the boxed fields because it adds a type tag and allows null; strings
     * go through writeString and amount through writeInt. The order here defines the layout that
     * both readers depend on.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(headImage);
        dest.writeString(nickName);
        dest.writeValue(reserveId);
        dest.writeValue(billId);
        dest.writeValue(orderId);
        dest.writeValue(intranetOrderId);
        dest.writeValue(status);
        dest.writeString(roomName);
        dest.writeString(takeSerialNo);
        dest.writeValue(techId);
        dest.writeValue(roomId);
        dest.writeString(serialNo);
        dest.writeString(createTime);
        dest.writeString(operator);
        dest.writeInt(amount);
    }
}
