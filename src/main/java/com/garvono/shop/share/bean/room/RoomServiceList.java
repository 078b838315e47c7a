/*
 * Holds one service or goods entry and moves it between Android components as a Parcelable. The
 * type nests: serviceList and saleTechList hold further RoomServiceList entries, and
 * serviceExtList and serviceTimeList hold AddTimeInfo entries. All four lists are parceled as
 * typed lists through their CREATOR objects. writeToParcel and the Parcel constructor must list
 * the same fields in the same order. At the end, that order differs from the declaration order:
 * payStatus is written before techAvatarUrl and saleTechList. The remaining accessors are plain
 * getter/setter pairs with no logic.
 */
package com.garvono.shop.share.bean.room;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RoomServiceList implements Parcelable {
    /**
     * Parceled as a single byte, 1 for true and 0 for false.
     */
    private boolean isGoods;//是否为商品
    /**
     * Ids here are primitive longs, so an unset id is 0 rather than null, both in memory and after
     * parceling.
     */
    private long billId;   //订单id
    private long snId;   //项目id
    private long serviceId;//服务订单id
    private int objectType;//项目类型
    private long objectId;//项目id
    private int status;//状态
    private String name;    //项目名称
    private String comboDetail; //套餐明细
    private int amount; //金额
    private int num;    //数量
    private String unitName;    //单位名称
    private String headImageUrl;
    private String headImage;
    private long techId;
    private int techGroupId;
    private String serialNo;
    private String bellName;
    private String bellCode;
    private long bellId;
    private String atWorkTime;//	        订单里这项目上钟时间
    private int waitNum;//	        等待中服务订单排在第几位
    private int isPlan;//	    排钟方式
    private String createTime;//	        可为空	订单创建时间
    private String startTime;//	        可为空	订单开始时间
    private String endTime;//	            可为空	订单结束时间
    /**
     * Deprecated but still written and read at its place in the parcel; removing it needs the same
     * change in writeToParcel and the Parcel constructor, or every later field shifts.
     */
    @Deprecated
    private String serviceEndTime;//	        可为空	服务结束时间
    private String serviceTime;//	        可为空	服务时长
    private List<AddTimeInfo> serviceExtList; //加钟信息
    private List<AddTimeInfo> serviceTimeList; //跳时间记录
    /**
     * Entries of this same type. Each element is written by its own writeToParcel and read back
     * through CREATOR, so nesting can go to any depth.
     */
    private List<RoomServiceList> serviceList;//	套餐服务列表
    private int addAmount;//	            已加钟总金额
    private int addNum;//	            项目已加钟总数量、商品购买数量
    private String addUnitName;//	            可为空	已加钟单位名称
    private String operator;//	            可为空	下单人

    /**
     * Also a list of this same type rather than a separate technician type, and it is the last
     * item in the parcel.
     */
    private List<RoomServiceList> saleTechList;//服务编排技师列表
    private String techAvatarUrl;

    /**
     * Written and read right after operator, ahead of techAvatarUrl and saleTechList, even though
     * it is declared after them.
     */
    private int payStatus;//支付状态
    public RoomServiceList() {
    }

    /**
     * Reads in the exact order writeToParcel writes. A missing or extra read here shifts every
     * later field onto the wrong data.
     */
    public RoomServiceList(Parcel in) {
        // Any non-zero byte reads as true; writeToParcel writes only 0 or 1.
        isGoods = in.readByte() != 0;
        billId = in.readLong();
        snId = in.readLong();
        serviceId = in.readLong();
        objectType = in.readInt();
        objectId = in.readLong();
        status = in.readInt();
        name = in.readString();
        comboDetail = in.readString();
        amount = in.readInt();
        num = in.readInt();
        unitName = in.readString();
        headImageUrl = in.readString();
        headImage = in.readString();
        techId = in.readLong();
        techGroupId = in.readInt();
        serialNo = in.readString();
        bellName = in.readString();
        bellCode = in.readString();
        bellId = in.readLong();
        atWorkTime = in.readString();
        waitNum = in.readInt();
        isPlan = in.readInt();
        createTime = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        serviceEndTime = in.readString();
        serviceTime = in.readString();
        // Null lists survive parceling: writeTypedList writes a -1 length for null and
        // createTypedArrayList turns that back into null, while an empty list comes back empty.
        serviceExtList = in.createTypedArrayList(AddTimeInfo.CREATOR);
        serviceTimeList = in.createTypedArrayList(AddTimeInfo.CREATOR);
        // The nesting is rebuilt here: each nested element runs this same constructor through
        // RoomServiceList.CREATOR.
        serviceList = in.createTypedArrayList(RoomServiceList.CREATOR);
        addAmount = in.readInt();
        addNum = in.readInt();
        addUnitName = in.readString();
        operator = in.readString();
        payStatus = in.readInt();
        techAvatarUrl = in.readString();
        // CREATOR here is this class's own, so the entries of this list are rebuilt as
        // RoomServiceList objects.
        saleTechList = in.createTypedArrayList(CREATOR);
    }

    /**
     * Static, so it is ready before any instance is built, even though it is declared after the
     * constructor that uses it; createFromParcel delegates to that constructor.
     */
    public static final Creator<RoomServiceList> CREATOR = new Creator<RoomServiceList>() {
        @Override
        public RoomServiceList createFromParcel(Parcel in) {
            return new RoomServiceList(in);
        }

        @Override
        public RoomServiceList[] newArray(int size) {
            return new RoomServiceList[size];
        }
    };

    public boolean isGoods() {
        return isGoods;
    }

    public void setGoods(boolean goods) {
        isGoods = goods;
    }

    public long getSnId() {
        return snId;
    }

    public void setSnId(long snId) {
        this.snId = snId;
    }

    public long getBillId() {
        return billId;
    }

    public void setBillId(long billId) {
        this.billId = billId;
    }

    public long getServiceId() {
        return serviceId;
    }

    public void setServiceId(long serviceId) {
        this.serviceId = serviceId;
    }

    public int getObjectType() {
        return objectType;
    }

    public void setObjectType(int objectType) {
        this.objectType = objectType;
    }

    public long getObjectId() {
        return objectId;
    }

    public void setObjectId(long objectId) {
        this.objectId = objectId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getComboDetail() {
        return comboDetail;
    }

    public void setComboDetail(String comboDetail) {
        this.comboDetail = comboDetail;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public long getTechId() {
        return techId;
    }

    public void setTechId(long techId) {
        this.techId = techId;
    }

    public int getTechGroupId() {
        return techGroupId;
    }

    public void setTechGroupId(int techGroupId) {
        this.techGroupId = techGroupId;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getBellName() {
        return bellName;
    }

    public void setBellName(String bellName) {
        this.bellName = bellName;
    }

    public String getBellCode() {
        return bellCode;
    }

    public void setBellCode(String bellCode) {
        this.bellCode = bellCode;
    }

    public long getBellId() {
        return bellId;
    }

    public void setBellId(long bellId) {
        this.bellId = bellId;
    }

    public String getAtWorkTime() {
        return atWorkTime;
    }

    public void setAtWorkTime(String atWorkTime) {
        this.atWorkTime = atWorkTime;
    }

    public int getWaitNum() {
        return waitNum;
    }

    public void setWaitNum(int waitNum) {
        this.waitNum = waitNum;
    }

    public int getIsPlan() {
        return isPlan;
    }

    public void setIsPlan(int isPlan) {
        this.isPlan = isPlan;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    @Deprecated
    public String getServiceEndTime() {
        return serviceEndTime;
    }

    @Deprecated
    public void setServiceEndTime(String serviceEndTime) {
        this.serviceEndTime = serviceEndTime;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }

    /**
     * May be null; see the handling of null lists in the Parcel constructor.
     */
    public List<AddTimeInfo> getServiceExtList() {
        return serviceExtList;
    }

    /**
     * Stores the given list reference as is, so later changes to the caller's list are visible
     * through this object.
     */
    public void setServiceExtList(List<AddTimeInfo> serviceExtList) {
        this.serviceExtList = serviceExtList;
    }

    public List<AddTimeInfo> getServiceTimeList() {
        return serviceTimeList;
    }

    public void setServiceTimeList(List<AddTimeInfo> serviceTimeList) {
        this.serviceTimeList = serviceTimeList;
    }

    /**
     * Returns the stored list reference itself, which is null if none was set or a null list was
     * parceled.
     */
    public List<RoomServiceList> getServiceList() {
        return serviceList;
    }

    public void setServiceList(List<RoomServiceList> serviceList) {
        this.serviceList = serviceList;
    }

    public int getAddAmount() {
        return addAmount;
    }

    public void setAddAmount(int addAmount) {
        this.addAmount = addAmount;
    }

    public int getAddNum() {
        return addNum;
    }

    public void setAddNum(int addNum) {
        this.addNum = addNum;
    }

    public String getAddUnitName() {
        return addUnitName;
    }

    public void setAddUnitName(String addUnitName) {
        this.addUnitName = addUnitName;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public List<RoomServiceList> getSaleTechList() {
        return saleTechList;
    }

    /**
     * Holds the caller's list reference. The parcel can rebuild this list only as RoomServiceList
     * items, because the constructor reads it with this class's CREATOR.
     */
    public void setSaleTechList(List<RoomServiceList> saleTechList) {
        this.saleTechList = saleTechList;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public String getTechAvatarUrl() {
        return techAvatarUrl;
    }

    public void setTechAvatarUrl(String techAvatarUrl) {
        this.techAvatarUrl = techAvatarUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Defines the wire layout: the boolean as a byte, ids and counts as long or int, text with
     * writeString, and the four lists with writeTypedList, which calls each element's
     * writeToParcel in turn.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isGoods ? 1 : 0));
        dest.writeLong(billId);
        dest.writeLong(snId);
        dest.writeLong(serviceId);
        dest.writeInt(objectType);
        dest.writeLong(objectId);
        dest.writeInt(status);
        dest.writeString(name);
        dest.writeString(comboDetail);
        dest.writeInt(amount);
        dest.writeInt(num);
        dest.writeString(unitName);
        dest.writeString(headImageUrl);
        dest.writeString(headImage);
        dest.writeLong(techId);
        dest.writeInt(techGroupId);
        dest.writeString(serialNo);
        dest.writeString(bellName);
        dest.writeString(bellCode);
        dest.writeLong(bellId);
        dest.writeString(atWorkTime);
        dest.writeInt(waitNum);
        dest.writeInt(isPlan);
        dest.writeString(createTime);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeString(serviceEndTime);
        dest.writeString(serviceTime);
        // For each list, writeTypedList writes the length (or -1 for null) and then each element.
        dest.writeTypedList(serviceExtList);
        dest.writeTypedList(serviceTimeList);
        dest.writeTypedList(serviceList);
        dest.writeInt(addAmount);
        dest.writeInt(addNum);
        dest.writeString(addUnitName);
        dest.writeString(operator);
        // payStatus, techAvatarUrl and saleTechList are written in the same tail order the
        // constructor reads them.
        dest.writeInt(payStatus);
        dest.writeString(techAvatarUrl);
        // Last write; any field added after this must also be read after saleTechList in the
        // constructor.
        dest.writeTypedList(saleTechList);
    }
}
