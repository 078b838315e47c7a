/*
 * Holds one tech record: ids, int status codes, time strings, service and bell details, shift and
 * group text, UI flags and a list of BookRoomInfo bookings, and makes it Parcelable. Every field
 * is written by writeToParcel and read back in exactly that order by both the Parcel constructor,
 * which CREATOR uses, and readFromParcel, which refills an existing object. The stream has no
 * field tags, so reordering, adding or removing a field in one of the three methods without the
 * other two shifts every later value. The parcel order differs from the declaration order, so the
 * write method is the reference.
 */
package com.garvono.shop.share.bean.sort;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.garvono.shop.share.bean.room.BookRoomInfo;

import java.util.List;

public class TechSortInfo implements Parcelable {

    /**
     * UI selection flag; it travels as the first byte of the parcel.
     */
    private boolean isSelect;
    /**
     * id and techId are separate fields, both parceled; nothing here links them.
     */
    private long id;
    private long clubId;
    private long userId;
    private long categoryId;
    /**
     * status, serviceStatus, overtimeStatus and stayStatus are int codes stored as given; nothing
     * here checks or maps their values.
     */
    private int status;
    /**
     * Every time value in this class is an unparsed String; no format is enforced, and null passes
     * through the parcel unchanged.
     */
    private String statusModifyTime;
    private String serviceItem;
    private String serviceBellName;
    private int serviceStatus;
    private String serviceStartTime;
    private String serviceEndTime;
    private String createTime;
    private String modifyTime;
    private long techId;
    private String nickname;
    private String avatar;
    private String avatarUrl;
    private String categoryName;
    private String serialNo;
    private String bellName;

    private String flag;
    /**
     * bellId and bellName are set independently; nothing keeps them consistent.
     */
    private long bellId;
    private String phone;

    private long techGroupId;
    //服务房间
    private String serviceRoomName;
    private int roundBellNum;

    /**
     * Returns the change flag declared further down; it is parceled as a 1 or 0 byte right after
     * sn.
     */
    public boolean isChange() {
        return change;
    }

    /**
     * Returns groupDesc as stored, which may be null; unlike getShiftName it does not turn null
     * into an empty string.
     */
    public String getGroupDesc() {
        return groupDesc;
    }

    private String shiftName;

    private String groupDesc;
    private String sn;


    /**
     * Starts true only for objects made by the no-argument constructor; the Parcel constructor and
     * readFromParcel overwrite it with the written byte.
     */
    private boolean isEnable = true;
    private boolean change;

    private int overtimeStatus;
    private int stayStatus;
    private String stayEndTime;

    /**
     * reserveRoom and reserveRooms are set separately; nothing ties the flag to whether the list
     * is empty.
     */
    private boolean reserveRoom;
    /**
     * Written with writeTypedList, so each BookRoomInfo is flattened through its own Parcelable
     * code, and a null list reads back as null rather than empty.
     */
    private List<BookRoomInfo> reserveRooms;

    public boolean isEnable() {
        return isEnable;
    }

    public int getOvertimeStatus() {
        return overtimeStatus;
    }

    public void setOvertimeStatus(int overtimeStatus) {
        this.overtimeStatus = overtimeStatus;
    }

    public int getStayStatus() {
        return stayStatus;
    }

    public void setStayStatus(int stayStatus) {
        this.stayStatus = stayStatus;
    }

    public String getStayEndTime() {
        return stayEndTime;
    }

    public void setStayEndTime(String stayEndTime) {
        this.stayEndTime = stayEndTime;
    }

    public boolean isReserveRoom() {
        return reserveRoom;
    }

    public List<BookRoomInfo> getReserveRooms() {
        return reserveRooms;
    }

    public void setReserveRoom(boolean reserveRoom) {
        this.reserveRoom = reserveRoom;
    }

    public void setReserveRooms(List<BookRoomInfo> reserveRooms) {
        this.reserveRooms = reserveRooms;
    }

    public void setTechGroupId(long techGroupId) {
        this.techGroupId = techGroupId;
    }

    public long getTechGroupId() {
        return techGroupId;
    }

    public String getSn() {

        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setEnable(boolean enable) {

        isEnable = enable;
    }

    public void setChange(boolean change) {
        this.change = change;
    }

    public void setShiftName(String shiftName) {
        this.shiftName = shiftName;
    }

    public void setGroupDesc(String groupDesc) {
        this.groupDesc = groupDesc;
    }

    public String getShiftName() {
        // TextUtils.isEmpty covers both null and a zero-length string, so callers always get a
        // non-null value; for example, null comes back as an empty string.
        if (TextUtils.isEmpty(shiftName)) {
            return "";
        }
        return shiftName;
    }

    public void setServiceRoomName(String serviceRoomName) {
        this.serviceRoomName = serviceRoomName;
    }

    public void setRoundBellNum(int roundBellNum) {
        this.roundBellNum = roundBellNum;
    }

    public String getServiceRoomName() {

        return serviceRoomName;
    }

    public int getRoundBellNum() {
        return roundBellNum;
    }

    public void setBellId(long bellId) {
        this.bellId = bellId;
    }

    public long getBellId() {
        return bellId;
    }

    public void setBellName(String bellName) {
        this.bellName = bellName;
    }

    public String getBellName() {
        return bellName;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {

        return phone;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getFlag() {
        return flag;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public long getId() {
        return id;
    }

    public long getClubId() {
        return clubId;
    }

    public long getUserId() {
        return userId;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusModifyTime() {
        return statusModifyTime;
    }

    public String getServiceItem() {
        return serviceItem;
    }

    public String getServiceBellName() {
        return serviceBellName;
    }

    public int getServiceStatus() {
        return serviceStatus;
    }

    public String getServiceStartTime() {
        return serviceStartTime;
    }

    public String getServiceEndTime() {
        return serviceEndTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public long getTechId() {
        return techId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setClubId(long clubId) {
        this.clubId = clubId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusModifyTime(String statusModifyTime) {
        this.statusModifyTime = statusModifyTime;
    }

    public void setServiceItem(String serviceItem) {
        this.serviceItem = serviceItem;
    }

    public void setServiceBellName(String serviceBellName) {
        this.serviceBellName = serviceBellName;
    }

    public void setServiceStatus(int serviceStatus) {
        this.serviceStatus = serviceStatus;
    }

    public void setServiceStartTime(String serviceStartTime) {
        this.serviceStartTime = serviceStartTime;
    }

    public void setServiceEndTime(String serviceEndTime) {
        this.serviceEndTime = serviceEndTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setTechId(long techId) {
        this.techId = techId;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    /**
     * Leaves every field at its Java default except isEnable, which starts true.
     */
    public TechSortInfo() {
    }

    /**
     * Returns 0, declaring no special contents such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the four booleans as single bytes of 1 or 0 and everything else with the matching
     * typed call; flags is ignored. This sequence is the contract both readers follow; for
     * example, the third value is id as a long, so a reader expecting a string there would misread
     * everything after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        // isEnable is written second, right after isSelect, although it is declared much later.
        dest.writeByte(this.isEnable ? (byte) 1 : (byte) 0);
        dest.writeLong(this.id);
        dest.writeLong(this.clubId);
        dest.writeLong(this.userId);
        dest.writeLong(this.categoryId);
        dest.writeInt(this.status);
        dest.writeString(this.statusModifyTime);
        dest.writeString(this.serviceItem);
        dest.writeString(this.serviceBellName);
        dest.writeInt(this.serviceStatus);
        dest.writeString(this.serviceStartTime);
        dest.writeString(this.serviceEndTime);
        dest.writeString(this.createTime);
        dest.writeString(this.modifyTime);
        dest.writeLong(this.techId);
        dest.writeString(this.phone);
        dest.writeString(this.serialNo);
        dest.writeString(this.nickname);
        dest.writeString(this.avatar);
        dest.writeString(this.avatarUrl);
        dest.writeString(this.categoryName);
        dest.writeString(this.flag);
        dest.writeString(this.bellName);
        dest.writeLong(this.bellId);
        dest.writeLong(this.techGroupId);
        dest.writeString(this.serviceRoomName);
        dest.writeInt(this.roundBellNum);
        dest.writeString(this.shiftName);
        dest.writeString(this.groupDesc);
        dest.writeString(this.sn);
        // change sits between sn and overtimeStatus in the stream; keep it there in both readers.
        dest.writeByte(this.change ? (byte) 1 : (byte) 0);
        dest.writeInt(this.overtimeStatus);
        dest.writeInt(this.stayStatus);
        dest.writeString(this.stayEndTime);
        // The typed list comes before the reserveRoom byte, so readers must build the list first
        // and then read the flag.
        dest.writeTypedList(this.reserveRooms);
        dest.writeByte(this.reserveRoom ? (byte) 1 : (byte) 0);
    }

    /**
     * Refills this existing object in the same order as the Parcel constructor; it is not part of
     * Parcelable and CREATOR does not call it, so it must be kept in step by hand.
     */
    public void readFromParcel(Parcel source) {
        this.isSelect = source.readByte() != 0;
        this.isEnable = source.readByte() != 0;
        this.id = source.readLong();
        this.clubId = source.readLong();
        this.userId = source.readLong();
        this.categoryId = source.readLong();
        this.status = source.readInt();
        this.statusModifyTime = source.readString();
        this.serviceItem = source.readString();
        this.serviceBellName = source.readString();
        this.serviceStatus = source.readInt();
        this.serviceStartTime = source.readString();
        this.serviceEndTime = source.readString();
        this.createTime = source.readString();
        this.modifyTime = source.readString();
        this.techId = source.readLong();
        this.phone = source.readString();
        this.serialNo = source.readString();
        this.nickname = source.readString();
        this.avatar = source.readString();
        this.avatarUrl = source.readString();
        this.categoryName = source.readString();
        this.flag = source.readString();
        this.bellName = source.readString();
        this.bellId = source.readLong();
        this.techGroupId = source.readLong();
        this.serviceRoomName = source.readString();
        this.roundBellNum = source.readInt();
        this.shiftName = source.readString();
        this.groupDesc = source.readString();
        this.sn = source.readString();
        this.change = source.readByte() != 0;
        this.overtimeStatus = source.readInt();
        this.stayStatus = source.readInt();
        this.stayEndTime = source.readString();
        // Needs BookRoomInfo.CREATOR to rebuild each element; a list written as null comes back
        // null here.
        this.reserveRooms = source.createTypedArrayList(BookRoomInfo.CREATOR);
        this.reserveRoom = source.readByte() != 0;
    }

    /**
     * Used by CREATOR; it reads fields in writeToParcel order and duplicates readFromParcel line
     * for line, so a change to either must be copied to the other.
     */
    public TechSortInfo(Parcel in) {
        this.isSelect = in.readByte() != 0;
        this.isEnable = in.readByte() != 0;
        this.id = in.readLong();
        this.clubId = in.readLong();
        this.userId = in.readLong();
        this.categoryId = in.readLong();
        this.status = in.readInt();
        this.statusModifyTime = in.readString();
        this.serviceItem = in.readString();
        this.serviceBellName = in.readString();
        this.serviceStatus = in.readInt();
        this.serviceStartTime = in.readString();
        this.serviceEndTime = in.readString();
        this.createTime = in.readString();
        this.modifyTime = in.readString();
        this.techId = in.readLong();
        this.phone = in.readString();
        this.serialNo = in.readString();
        this.nickname = in.readString();
        this.avatar = in.readString();
        this.avatarUrl = in.readString();
        this.categoryName = in.readString();
        this.flag = in.readString();
        this.bellName = in.readString();
        this.bellId = in.readLong();
        this.techGroupId = in.readLong();
        this.serviceRoomName = in.readString();
        this.roundBellNum = in.readInt();
        this.shiftName = in.readString();
        this.groupDesc = in.readString();
        this.sn = in.readString();
        this.change = in.readByte() != 0;
        this.overtimeStatus = in.readInt();
        this.stayStatus = in.readInt();
        this.stayEndTime = in.readString();
        // Builds a new list on each read; the reserveRoom byte is read only after it.
        this.reserveRooms = in.createTypedArrayList(BookRoomInfo.CREATOR);
        this.reserveRoom = in.readByte() != 0;
    }

    /**
     * Android finds this by its exact name, so it must stay public, static and named CREATOR for
     * parcels of this type to be rebuilt.
     */
    public static final Creator<TechSortInfo> CREATOR = new Creator<TechSortInfo>() {
        @Override
        public TechSortInfo createFromParcel(Parcel source) {
            return new TechSortInfo(source);
        }

        @Override
        public TechSortInfo[] newArray(int size) {
            return new TechSortInfo[size];
        }
    };
}
