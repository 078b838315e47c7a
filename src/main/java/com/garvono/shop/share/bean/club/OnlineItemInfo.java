/*
 * Holds one submitted service item (the submitting club, money fields, review and listing states,
 * and the assigned technician lists) and lets it travel between Android components as a Parcel.
 * writeToParcel flattens the fields in a fixed sequence. The Parcel constructor, reached through
 * CREATOR, hands off to readFromParcel, which pulls the values back in that same sequence. Getters
 * and setters store and return the fields directly, including the two list references, so a caller
 * that edits a returned list edits this object.
 */
package com.garvono.shop.share.bean.club;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目上架Model
 */

public class OnlineItemInfo implements Parcelable {

    private long id;                //ID
    private long itemId;            //项目ID
    private String headImage;       //封面图片

    private long clubId;            //提交商家ID
    private String clubName;        //提交商家名称
    private String name;            //项目名称
    /**
     * The money fields are plain ints in the smallest unit noted beside each, so 12800 reads as
     * 128.00 and the ceiling is 2,147,483,647. Nothing here checks price against settleAmount,
     * apptPrice or doorFee.
     */
    private int price;              //商家定价（分）
    private int settleAmount;       //结算单价（分）
    private int apptPrice;          //预约服务费（分）
    private String operator;        //操作人
    private int doorFee;            //送达费（分）
    private int auditStatus;        //项目审核状态
    private int status;             //项目上下架状态
    private String submitTime;      //提交审核时间

    private int num;                //时钟数量
    private String unitName;        //计价单位
    private String remark;          //备注信息
    /**
     * techIdList and serialNoList are separate lists, and nothing keeps their sizes or order
     * aligned with each other.
     */
    private List<Long> techIdList;  //技师ID 列表
    private List<String> serialNoList;//技师编号 列表

    /**
     * Returns 0 because no field is a file descriptor, so the Parcel carries no special contents
     * flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 19 fields, and this order is the wire format. Parcel values carry no names, so adding
     * a field to only one of writeToParcel and readFromParcel shifts every later read. The flags
     * argument is not used.
     */
    @Override
    public void writeToParcel(Parcel out, int i) {
        out.writeLong(id);
        out.writeLong(itemId);
        out.writeString(headImage);
        out.writeLong(clubId);
        out.writeString(clubName);
        out.writeString(name);
        out.writeInt(price);
        out.writeInt(settleAmount);
        out.writeInt(apptPrice);
        out.writeString(operator);
        out.writeInt(doorFee);
        out.writeInt(auditStatus);
        out.writeInt(status);
        out.writeString(submitTime);
        out.writeInt(num);
        out.writeString(unitName);
        out.writeString(remark);
        // writeList tags each element with its type, so the reader must use readList with a class
        // loader rather than a typed call.
        out.writeList(techIdList);
        out.writeStringList(serialNoList);
    }

    /**
     * Restores the fields in exactly the sequence writeToParcel used, overwriting all of them, so
     * calling it on a reused instance replaces all prior state.
     */
    public void readFromParcel(Parcel in) {
        this.id = in.readLong();
        this.itemId = in.readLong();
        this.headImage = in.readString();
        this.clubId = in.readLong();
        this.clubName = in.readString();
        this.name = in.readString();
        this.price = in.readInt();
        this.settleAmount = in.readInt();
        this.apptPrice = in.readInt();
        this.operator = in.readString();
        this.doorFee = in.readInt();
        this.auditStatus = in.readInt();
        this.status = in.readInt();
        this.submitTime = in.readString();
        this.num = in.readInt();
        this.unitName = in.readString();
        this.remark = in.readString();
        // A fresh list is always created and then filled by readList, so techIdList is never null
        // after reading, whereas serialNoList takes whatever createStringArrayList returns.
        ArrayList<Long> array = new ArrayList<>();
        in.readList(array, Long.class.getClassLoader());
        this.techIdList = array;
        this.serialNoList = in.createStringArrayList();
    }

    /**
     * Parcelable looks up this static field by name to rebuild instances; newArray only allocates
     * an array of nulls of the given size.
     */
    public static final Parcelable.Creator<OnlineItemInfo> CREATOR = new Parcelable.Creator<OnlineItemInfo>() {
        @Override
        public OnlineItemInfo createFromParcel(Parcel parcel) {
            return new OnlineItemInfo(parcel);
        }

        @Override
        public OnlineItemInfo[] newArray(int size) {
            return new OnlineItemInfo[size];
        }
    };

    /**
     * Leaves numbers at 0 and references null until setters or readFromParcel fill them.
     */
    public OnlineItemInfo() {
    }

    /**
     * Used by CREATOR; it reads from the Parcel's current position, so that position must be the
     * start of this object's data.
     */
    public OnlineItemInfo(Parcel in) {
        readFromParcel(in);
    }

    public int getApptPrice() {
        return this.apptPrice;
    }

    public int getAuditStatus() {
        return this.auditStatus;
    }

    public long getClubId() {
        return this.clubId;
    }

    public String getClubName() {
        return this.clubName;
    }

    public int getDoorFee() {
        return this.doorFee;
    }

    public String getHeadImage() {
        return this.headImage;
    }

    public long getId() {
        return this.id;
    }

    public long getItemId() {
        return this.itemId;
    }

    public String getName() {
        return this.name;
    }

    public int getNum() {
        return this.num;
    }

    public String getOperator() {
        return this.operator;
    }

    public int getPrice() {
        return this.price;
    }

    public String getRemark() {
        return this.remark;
    }

    public List<String> getSerialNoList() {
        return this.serialNoList;
    }

    public int getSettleAmount() {
        return this.settleAmount;
    }

    public int getStatus() {
        return this.status;
    }

    public String getSubmitTime() {
        return this.submitTime;
    }

    public List<Long> getTechIdList() {
        return this.techIdList;
    }

    public String getUnitName() {
        return this.unitName;
    }

    public void setApptPrice(int apptPrice) {
        this.apptPrice = apptPrice;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setClubId(long clubId) {
        this.clubId = clubId;
    }

    public void setClubName(String clubName) {
        this.clubName = clubName;
    }

    public void setDoorFee(int doorFee) {
        this.doorFee = doorFee;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Keeps the caller's list reference, so later edits by the caller show through here and in the
     * next writeToParcel.
     */
    public void setSerialNoList(List<String> serialNoList) {
        this.serialNoList = serialNoList;
    }

    public void setSettleAmount(int settleAmount) {
        this.settleAmount = settleAmount;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    public void setTechIdList(List<Long> techIdList) {
        this.techIdList = techIdList;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }
}
