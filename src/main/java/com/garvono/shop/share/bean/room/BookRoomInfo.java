/*
 * Holds one room booking order as a mutable bean that Android can pass between components as a
 * Parcelable, and can tell whether another booking differs in a chosen set of fields.
 * writeToParcel defines the parcel layout, and the Parcel constructor and readFromParcel both read
 * it back by position, so those three methods must change together. Several getters return "无" in
 * place of an empty value, and getStatus maps the stored code to StatusBookRoom, so a getter does
 * not always return what its setter stored. isDiff compares bookings through those getters.
 */
package com.garvono.shop.share.bean.room;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 开房订单信息
 */
public class BookRoomInfo implements Parcelable {
    private long id;                                    //订单id
    private int arrivalNum;                              //到达人数
    /**
     * Written with writeList and read with readList into a new list. The read uses ReserveBillVO's
     * class loader so the parcel can rebuild each element's class.
     */
    private List<ReserveBillVO> bills;                   //订单列表
    private String cancelReason;                 //取消原因
    private String cancelTime;                   //取消时间
    private long clubId;                                //门店id
    private long createId;                              //下单人id
    private String createTime;                   //下单时间
    private String creator;                      //下单人
    private String discernCode;                  //顾客识别码
    private String expireTime;                   //过期时间
    private String floorHeadImage;               //陪同人头像
    private int gender;                                 //顾客性别
    private String headImage;                    //顾客头像
    /**
     * Stored and parcelled separately from headImage. isDiff compares only headImage, so a change
     * to this field alone does not count as a difference.
     */
    private String headImageUrl;                 //顾客头像
    private int isDeleted;                              //状态
    private String modifyTime;                   //修改时间
    private String nickName;                     //顾客昵称
    private int number;                                 //预订人数
    private String objectId;                     //预订项目Id
    private String operator;                     //操作人
    private String phone;                        //顾客手机号
    private String placeTime;                    //入场时间
    private int realityNumber;                          //实际到达人数
    private String realityTime;                  //实际到店时间
    private String remark;                       //备注
    /**
     * Kept apart from userId, and isDiff compares only userId, so a change here alone does not
     * count as a difference.
     */
    private long reserveUserId;               //预定顾客id
    private String reserveSerialNo;              //预定订单号
    private String reserveTime;                  //预约时间
    private String reserveUserName;              //预定顾客姓名
    /**
     * Kept as the raw code. getStatus converts it on every call, while setStatus takes the raw
     * int.
     */
    private int status;                                 //订单状态
    private String techId;                       //预定技师编号信息
    private int type;                                   //预约类型
    private long userId;                                //顾客userId

    /**
     * objectName and roomName, together with serialNo, are read through getters that substitute
     * "无" for empty values, and isDiff sees those substitutes.
     */
    private String objectName;                  //预约项目名称
    private String roomId;                      //房间号
    private String roomName;                    //房间名称

    /**
     * This field and serialNos are each kept as one joined string; nothing in this class splits or
     * checks them.
     */
    private String techIds;             //下单技师userid 多个用,隔开
    private String serialNo;            //流水号
    private String serialNos;             //下单技师流水号为多个用,隔开


    /**
     * Leaves numbers at 0 and Strings and bills at null until setters or readFromParcel fill them.
     */
    public BookRoomInfo() {
    }


    /**
     * Returns 0 because no field is a file descriptor or other special object.
     */
    public int describeContents() {
        return 0;
    }

    public int getArrivalNum() {
        return arrivalNum;
    }

    public List<ReserveBillVO> getBills() {
        return bills;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public String getCancelTime() {
        return cancelTime;
    }

    public long getClubId() {
        return clubId;
    }

    public long getCreateId() {
        return createId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreator() {
        return creator;
    }

    public String getDiscernCode() {
        return discernCode;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getFloorHeadImage() {
        return floorHeadImage;
    }

    public int getGender() {
        return gender;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public long getId() {
        return id;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public String getNickName() {
        return nickName;
    }

    public int getNumber() {
        return number;
    }

    public String getObjectId() {
        return objectId;
    }

    /**
     * Returns "无" when objectName is null or empty, so callers never get null here. setObjectName
     * still stores the raw value, and writeToParcel writes the raw field, not this substitute.
     */
    public String getObjectName() {
        return TextUtils.isEmpty(objectName) ? "无" : objectName;
    }

    public String getOperator() {
        return operator;
    }

    public String getPhone() {
        return phone;
    }

    public String getPlaceTime() {
        return placeTime;
    }

    public int getRealityNumber() {
        return realityNumber;
    }

    public String getRealityTime() {
        return realityTime;
    }

    public String getRemark() {
        return remark;
    }

    public String getReserveSerialNo() {
        return reserveSerialNo;
    }

    public String getReserveTime() {
        return reserveTime;
    }

    public long getReserveUserId() {
        return reserveUserId;
    }

    /**
     * Uses the same "无" fallback as getObjectName. Parcelling still writes the raw field.
     */
    public String getReserveUserName() {
        return TextUtils.isEmpty(reserveUserName) ? "无" : reserveUserName;
    }

    public String getRoomId() {
        return roomId;
    }

    /**
     * Uses the same "无" fallback. Because of it, isDiff never sees an empty roomName.
     */
    public String getRoomName() {
        return TextUtils.isEmpty(roomName) ? "无" : roomName;
    }

    /**
     * Uses the same "无" fallback. Because of it, isDiff never sees an empty serialNo.
     */
    public String getSerialNo() {
        return TextUtils.isEmpty(serialNo) ? "无" : serialNo;
    }

    public String getSerialNos() {
        return serialNos;
    }

    /**
     * Maps the stored int through StatusBookRoom.getBookRoomStatus on each call. What comes back
     * for a code with no matching status depends on that method.
     */
    public StatusBookRoom getStatus() {
        return StatusBookRoom.getBookRoomStatus(status);
    }

    public String getTechId() {
        return techId;
    }

    public String getTechIds() {
        return techIds;
    }

    public int getType() {
        return type;
    }

    public long getUserId() {
        return userId;
    }

    /**
     * Returns true when newInfo is null. Otherwise it builds one string per booking from fourteen
     * fields and reports whether the two strings differ. Fields outside that set, such as status,
     * bills, headImageUrl and every time other than reserveTime, are ignored, so bookings that
     * differ only there count as equal.
     */
    public boolean isDiff(BookRoomInfo newInfo) {
        if (newInfo == null) {
            return true;
        }

        // Built from the argument, despite its name. Each String is appended as null when it is
        // empty, and StringBuilder writes a null String as the text "null", so empty and null
        // values give the same text. For example, phone "" on one side and phone null on the other
        // both add "null" and are not a difference. userId and number are appended as decimal
        // digits.
        String oldInfos = new StringBuilder().append(TextUtils.isEmpty(newInfo.getReserveTime()) ? null : newInfo.getReserveTime())
                .append(newInfo.getUserId()).append(TextUtils.isEmpty(newInfo.getPhone()) ? null : newInfo.getPhone())
                .append(TextUtils.isEmpty(newInfo.getNickName()) ? null : newInfo.getNickName())
                .append(TextUtils.isEmpty(newInfo.getHeadImage()) ? null : newInfo.getHeadImage())
                .append(TextUtils.isEmpty(newInfo.getDiscernCode()) ? null : newInfo.getDiscernCode())
                .append(newInfo.getNumber()).append(TextUtils.isEmpty(newInfo.getRoomId()) ? null : newInfo.getRoomId())
                .append(TextUtils.isEmpty(newInfo.getRoomName()) ? null : newInfo.getRoomName())
                .append(TextUtils.isEmpty(newInfo.getObjectId()) ? null : newInfo.getObjectId())
                .append(TextUtils.isEmpty(newInfo.getObjectName()) ? null : newInfo.getObjectName())
                .append(TextUtils.isEmpty(newInfo.getTechId()) ? null : newInfo.getTechId())
                .append(TextUtils.isEmpty(newInfo.getSerialNo()) ? null : newInfo.getSerialNo())
                .append(TextUtils.isEmpty(newInfo.getRemark()) ? null : newInfo.getRemark()).toString();

        // Built from this booking in the same field order as the other string; the order must
        // match, or equal bookings would compare as different. roomName, objectName and serialNo
        // come through getters that already turn empty into "无", so for them the empty check never
        // fires. A null roomName on one side and an empty one on the other both add "无".
        String newInfos = new StringBuilder().append(TextUtils.isEmpty(this.getReserveTime()) ? null : this.getReserveTime())
                .append(this.getUserId()).append(TextUtils.isEmpty(this.getPhone()) ? null : this.getPhone())
                .append(TextUtils.isEmpty(this.getNickName()) ? null : this.getNickName())
                .append(TextUtils.isEmpty(this.getHeadImage()) ? null : this.getHeadImage())
                .append(TextUtils.isEmpty(this.getDiscernCode()) ? null : this.getDiscernCode())
                .append(this.getNumber()).append(TextUtils.isEmpty(this.getRoomId()) ? null : this.getRoomId())
                .append(TextUtils.isEmpty(this.getRoomName()) ? null : this.getRoomName())
                .append(TextUtils.isEmpty(this.getObjectId()) ? null : this.getObjectId())
                .append(TextUtils.isEmpty(this.getObjectName()) ? null : this.getObjectName())
                .append(TextUtils.isEmpty(this.getTechId()) ? null : this.getTechId())
                .append(TextUtils.isEmpty(this.getSerialNo()) ? null : this.getSerialNo())
                .append(TextUtils.isEmpty(this.getRemark()) ? null : this.getRemark()).toString();

        // One string comparison covers every appended field at once. For instance, two bookings
        // with userId 5 and 6 and every other field null give texts that differ only in that
        // digit, so this returns true.
        return !newInfos.equals(oldInfos);
    }

    /**
     * Refills an existing instance using the same read sequence as the Parcel constructor. Both
     * must stay in step with writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readLong();
        this.clubId = source.readLong();
        this.reserveUserId = source.readLong();
        this.reserveUserName = source.readString();
        this.reserveSerialNo = source.readString();
        this.userId = source.readLong();
        this.headImage = source.readString();
        this.nickName = source.readString();
        this.phone = source.readString();
        this.gender = source.readInt();
        this.number = source.readInt();
        this.realityNumber = source.readInt();
        this.discernCode = source.readString();
        this.objectId = source.readString();
        this.objectName = source.readString();
        this.techId = source.readString();
        this.roomId = source.readString();
        this.roomName = source.readString();
        this.serialNo = source.readString();
        this.techIds = source.readString();
        this.serialNos = source.readString();
        this.remark = source.readString();
        this.status = source.readInt();
        this.arrivalNum = source.readInt();
        this.isDeleted = source.readInt();
        this.type = source.readInt();
        this.reserveTime = source.readString();
        this.placeTime = source.readString();
        this.realityTime = source.readString();
        this.createTime = source.readString();
        this.modifyTime = source.readString();
        this.cancelReason = source.readString();
        this.cancelTime = source.readString();
        this.expireTime = source.readString();
        this.createId = source.readLong();
        this.creator = source.readString();
        this.headImageUrl = source.readString();
        this.operator = source.readString();
        this.floorHeadImage = source.readString();
        // A fresh list is created before reading, so any earlier bills are dropped. A null list,
        // written by writeList as a -1 count, reads back as this empty list rather than null.
        this.bills = new ArrayList();
        source.readList(this.bills, ReserveBillVO.class.getClassLoader());
    }

    public void setArrivalNum(int arrivalNum) {
        this.arrivalNum = arrivalNum;
    }


    /**
     * Stores the given list reference as is. A null list set here comes back as an empty list
     * after a parcel round trip.
     */
    public void setBills(List<ReserveBillVO> bills) {
        this.bills = bills;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public void setCancelTime(String cancelTime) {
        this.cancelTime = cancelTime;
    }

    public void setClubId(long clubId) {
        this.clubId = clubId;
    }

    public void setCreateId(long createId) {
        this.createId = createId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setDiscernCode(String discernCode) {
        this.discernCode = discernCode;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void setFloorHeadImage(String floorHeadImage) {
        this.floorHeadImage = floorHeadImage;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPlaceTime(String placeTime) {
        this.placeTime = placeTime;
    }

    public void setRealityNumber(int realityNumber) {
        this.realityNumber = realityNumber;
    }

    public void setRealityTime(String realityTime) {
        this.realityTime = realityTime;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setReserveSerialNo(String reserveSerialNo) {
        this.reserveSerialNo = reserveSerialNo;
    }

    public void setReserveTime(String reserveTime) {
        this.reserveTime = reserveTime;
    }

    public void setReserveUserId(long reserveUserId) {
        this.reserveUserId = reserveUserId;
    }

    public void setReserveUserName(String reserveUserName) {
        this.reserveUserName = reserveUserName;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setSerialNos(String serialNos) {
        this.serialNos = serialNos;
    }

    /**
     * Takes the raw code that getStatus later converts.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public void setTechId(String techId) {
        this.techId = techId;
    }

    public void setTechIds(String techIds) {
        this.techIds = techIds;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    /**
     * Defines the parcel layout. Fields go out in this order, which is not the declaration order,
     * and the constructor and readFromParcel read them back by position, so a field added here
     * needs a matching read at the same spot in both.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeLong(this.clubId);
        dest.writeLong(this.reserveUserId);
        dest.writeString(this.reserveUserName);
        dest.writeString(this.reserveSerialNo);
        dest.writeLong(this.userId);
        dest.writeString(this.headImage);
        dest.writeString(this.nickName);
        dest.writeString(this.phone);
        dest.writeInt(this.gender);
        dest.writeInt(this.number);
        dest.writeInt(this.realityNumber);
        dest.writeString(this.discernCode);
        dest.writeString(this.objectId);
        dest.writeString(this.objectName);
        dest.writeString(this.techId);
        dest.writeString(this.roomId);
        dest.writeString(this.roomName);
        dest.writeString(this.serialNo);
        dest.writeString(this.techIds);
        dest.writeString(this.serialNos);
        dest.writeString(this.remark);
        dest.writeInt(this.status);
        dest.writeInt(this.arrivalNum);
        dest.writeInt(this.isDeleted);
        dest.writeInt(this.type);
        dest.writeString(this.reserveTime);
        dest.writeString(this.placeTime);
        dest.writeString(this.realityTime);
        dest.writeString(this.createTime);
        dest.writeString(this.modifyTime);
        dest.writeString(this.cancelReason);
        dest.writeString(this.cancelTime);
        dest.writeString(this.expireTime);
        dest.writeLong(this.createId);
        dest.writeString(this.creator);
        dest.writeString(this.headImageUrl);
        dest.writeString(this.operator);
        dest.writeString(this.floorHeadImage);
        // writeList flattens each element by its runtime type, so each element must be a value
        // Parcel knows how to write.
        dest.writeList(this.bills);
    }

    /**
     * Reads every field in writeToParcel's order. Reading one type at the wrong position shifts
     * all later fields: for example, swapping the gender and number reads would store each value
     * in the other field.
     */
    public BookRoomInfo(Parcel in) {
        this.id = in.readLong();
        this.clubId = in.readLong();
        this.reserveUserId = in.readLong();
        this.reserveUserName = in.readString();
        this.reserveSerialNo = in.readString();
        this.userId = in.readLong();
        this.headImage = in.readString();
        this.nickName = in.readString();
        this.phone = in.readString();
        this.gender = in.readInt();
        this.number = in.readInt();
        this.realityNumber = in.readInt();
        this.discernCode = in.readString();
        this.objectId = in.readString();
        this.objectName = in.readString();
        this.techId = in.readString();
        this.roomId = in.readString();
        this.roomName = in.readString();
        this.serialNo = in.readString();
        this.techIds = in.readString();
        this.serialNos = in.readString();
        this.remark = in.readString();
        this.status = in.readInt();
        this.arrivalNum = in.readInt();
        this.isDeleted = in.readInt();
        this.type = in.readInt();
        this.reserveTime = in.readString();
        this.placeTime = in.readString();
        this.realityTime = in.readString();
        this.createTime = in.readString();
        this.modifyTime = in.readString();
        this.cancelReason = in.readString();
        this.cancelTime = in.readString();
        this.expireTime = in.readString();
        this.createId = in.readLong();
        this.creator = in.readString();
        this.headImageUrl = in.readString();
        this.operator = in.readString();
        this.floorHeadImage = in.readString();
        this.bills = new ArrayList();
        // Same class-loader use and null-to-empty result as in readFromParcel.
        in.readList(this.bills, ReserveBillVO.class.getClassLoader());
    }

    /**
     * The framework finds this static field by the name CREATOR to rebuild instances, so it must
     * keep that name and stay public.
     */
    public static final Creator<BookRoomInfo> CREATOR = new Creator<BookRoomInfo>() {
        public BookRoomInfo createFromParcel(Parcel source) {
            return new BookRoomInfo(source);
        }

        public BookRoomInfo[] newArray(int size) {
            return new BookRoomInfo[size];
        }
    };
}
