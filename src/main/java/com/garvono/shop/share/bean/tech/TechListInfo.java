/*
 * Holds one technician row of the list (identity, contact, current service, bell, shift, stay
 * state and reserved rooms) so it can be passed through Android Parcels. writeToParcel and the
 * Parcel constructor must write and read the same fields in exactly the same order and with the
 * same types, since a Parcel carries no field names. CREATOR is the entry point Android uses to
 * rebuild instances from a Parcel.
 */
package com.garvono.shop.share.bean.tech;

import android.os.Parcel;
import android.os.Parcelable;

import com.garvono.shop.share.bean.room.BookRoomInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 技师列表
 */

public class TechListInfo implements Parcelable {

    /**
     * Required by Parcelable; createFromParcel delegates to the Parcel constructor, and newArray
     * only allocates an empty array of the given size.
     */
    public static final Parcelable.Creator<TechListInfo> CREATOR = new Parcelable.Creator<TechListInfo>() {
        public TechListInfo createFromParcel(Parcel source) {
            return new TechListInfo(source);
        }

        public TechListInfo[] newArray(int size) {
            return new TechListInfo[size];
        }
    };
    /**
     * 分类id
     */
    private long categoryId;
    /**
     * 技师头像
     */
    private String avatarUrl;
    /**
     * Stay end time kept as text with no parsing; in the parcel it sits near the end, right after
     * stayStatus.
     */
    private String stayEndTime;
    /**
     * 预约数据
     */
    private List<BookRoomInfo> reserveRooms;
    /**
     * 手机号
     */
    private String phone;
    /**
     * 技师昵称
     */
    private String nickname;
    /**
     * 服务项目
     */
    private String serviceItem;
    /**
     * 服务房间名称
     */
    private String serviceRoomName;
    /**
     * 服务结束时间
     */
    private String serviceEndTime;

    /**
     * 技师状态
     */
    private int status;
    /**
     * 服务钟名称
     */
    private String serviceBellName;
    /**
     * 手牌类型
     */
    private int bellType;
    /**
     * 技师编号
     */
    private String serialNo;
    /**
     * 是否待排钟
     */
    private boolean waitTech;
    /**
     * 超时状态
     */
    private int overtimeStatus;
    /**
     * 服务手牌
     */
    private String serviceBellCode;
    /**
     * 服务状态
     */
    private int serviceStatus;
    /**
     * 技师id
     */
    private long techId;
    /**
     * 排钟时段
     */
    private String shiftName;
    /**
     * 服务开始时间
     */
    private String serviceStartTime;
    /**
     * 停留状态
     */
    private int stayStatus;

    /**
     * Leaves every field at its Java default: 0 for numbers, false for waitTech and null for the
     * strings and reserveRooms.
     */
    public TechListInfo() {
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public int getBellType() {
        return bellType;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public String getNickname() {
        return nickname;
    }

    public int getOvertimeStatus() {
        return overtimeStatus;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it are seen by this object too.
     */
    public List<BookRoomInfo> getReserveRooms() {
        return reserveRooms;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getServiceBellCode() {
        return serviceBellCode;
    }

    public String getServiceBellName() {
        return serviceBellName;
    }

    public String getServiceEndTime() {
        return serviceEndTime;
    }

    public String getServiceItem() {
        return serviceItem;
    }

    public String getServiceRoomName() {
        return serviceRoomName;
    }

    public String getServiceStartTime() {
        return serviceStartTime;
    }

    public int getServiceStatus() {
        return serviceStatus;
    }

    public String getShiftName() {
        return shiftName;
    }

    public int getStatus() {
        return status;
    }

    public String getStayEndTime() {
        return stayEndTime;
    }

    public int getStayStatus() {
        return stayStatus;
    }

    public long getTechId() {
        return techId;
    }

    public boolean isWaitTech() {
        return waitTech;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setBellType(int bellType) {
        this.bellType = bellType;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOvertimeStatus(int overtimeStatus) {
        this.overtimeStatus = overtimeStatus;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setReserveRooms(List<BookRoomInfo> reserveRooms) {
        this.reserveRooms = reserveRooms;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setServiceBellCode(String serviceBellCode) {
        this.serviceBellCode = serviceBellCode;
    }

    public void setServiceBellName(String serviceBellName) {
        this.serviceBellName = serviceBellName;
    }

    public void setServiceEndTime(String serviceEndTime) {
        this.serviceEndTime = serviceEndTime;
    }

    public void setServiceItem(String serviceItem) {
        this.serviceItem = serviceItem;
    }

    public void setServiceRoomName(String serviceRoomName) {
        this.serviceRoomName = serviceRoomName;
    }

    public void setServiceStartTime(String serviceStartTime) {
        this.serviceStartTime = serviceStartTime;
    }

    public void setServiceStatus(int serviceStatus) {
        this.serviceStatus = serviceStatus;
    }

    public void setShiftName(String shiftName) {
        this.shiftName = shiftName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStayEndTime(String stayEndTime) {
        this.stayEndTime = stayEndTime;
    }

    public void setStayStatus(int stayStatus) {
        this.stayStatus = stayStatus;
    }

    public void setTechId(long techId) {
        this.techId = techId;
    }

    public void setWaitTech(boolean waitTech) {
        this.waitTech = waitTech;
    }

    /**
     * Writes fields in a fixed order from techId through reserveRooms; adding or moving a field
     * here needs the same change at the same spot in the Parcel constructor, or every later read
     * lands on the wrong value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.techId);
        dest.writeString(this.serialNo);
        dest.writeString(this.nickname);
        dest.writeString(this.avatarUrl);
        dest.writeString(this.phone);
        dest.writeInt(this.status);
        // categoryId is a long, so it must be read with readLong at the same position; reading it
        // as an int would misalign every field after it.
        dest.writeLong(this.categoryId);
        dest.writeInt(this.serviceStatus);
        dest.writeString(this.serviceItem);
        dest.writeString(this.serviceEndTime);
        dest.writeString(this.serviceStartTime);
        dest.writeString(this.serviceRoomName);
        dest.writeString(this.serviceBellName);
        dest.writeInt(this.bellType);
        dest.writeString(this.serviceBellCode);
        dest.writeString(this.shiftName);
        // waitTech travels as 1 for true and 0 for false, and the reader treats only 1 as true.
        dest.writeInt(this.waitTech ? 1 : 0);
        dest.writeInt(this.overtimeStatus);
        dest.writeInt(this.stayStatus);
        dest.writeString(this.stayEndTime);
        // Written last through writeList, which encodes each element as a generic value, so the
        // elements have to be types a Parcel can write.
        dest.writeList(this.reserveRooms);
    }

    /**
     * Rebuilds a row by reading values back in the writing order; any mismatch in order or type
     * reads later values into the wrong fields.
     */
    public TechListInfo(Parcel in) {
        this.techId = in.readLong();
        this.serialNo = in.readString();
        this.nickname = in.readString();
        this.avatarUrl = in.readString();
        this.phone = in.readString();
        this.status = in.readInt();
        this.categoryId = in.readLong();
        this.serviceStatus = in.readInt();
        this.serviceItem = in.readString();
        this.serviceEndTime = in.readString();
        this.serviceStartTime = in.readString();
        this.serviceRoomName = in.readString();
        this.serviceBellName = in.readString();
        this.bellType = in.readInt();
        this.serviceBellCode = in.readString();
        this.shiftName = in.readString();
        this.waitTech = in.readInt() == 1;
        this.overtimeStatus = in.readInt();
        this.stayStatus = in.readInt();
        this.stayEndTime = in.readString();
        // A fresh list is created before readList fills it, so after unparceling reserveRooms is
        // never null.
        this.reserveRooms = new ArrayList<>();
        // The BookRoomInfo class loader lets readList resolve the element classes recorded by
        // writeList.
        in.readList(this.reserveRooms, BookRoomInfo.class.getClassLoader());
    }
}
