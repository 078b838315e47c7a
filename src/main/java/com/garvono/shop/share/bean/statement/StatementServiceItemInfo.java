/*
 * Holds the full detail of one service line of a statement: ids, item name and image, price and
 * quantity, units, bell references, status, renewal usage, operator and creation time.
 * StatementItemInfo keeps a list of these, and RqStatementService copies a subset of the fields to
 * build a request line. It is Parcelable, so writeToParcel and the Parcel constructor must list
 * every field in the same order for a line to survive being passed between components.
 */
package com.garvono.shop.share.bean.statement;

import android.os.Parcel;
import android.os.Parcelable;

public class StatementServiceItemInfo implements Parcelable {

    /**
     * Primitive long, so an unset id is 0 and never null; StatementItemInfo matches lines on this
     * value, so lines that all still hold 0 match each other.
     */
    private long serviceId;

    private String createTime;
    private String operator;

    public long getServiceId() {
        return serviceId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getOperator() {
        return operator;
    }

    public void setServiceId(long serviceId) {
        this.serviceId = serviceId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    /**
     * 项目Id
     */
    private long objectId;

    private int price;

    private String headImageUrl;//项目图片标识
    private String name;//服务项目名称
    /**
     * 服务项目编号
     */
    private String serialNo;
    private int num;//购买数
    private int type;//项目类型
    private String remark;//项目备注
    /**
     * RqStatementService copies commissionAmount only when this equals 5.
     */
    private int status;//状态
    private String bellCode;//罗盘子项REF
    private String unitName;//单位
    /**
     * Boxed and written with writeValue so a missing category stays null after parceling, unlike
     * the int fields, which default to 0.
     */
    private Integer goodsType;//商品分类
    private int isModify;

    private int renewPrice;//多次、次卡项目消耗金额
    private int renewNum;//多次、次卡项目消耗数量
    private String renewUnitName;//单位
    private long techId;//项目类型id
    /**
     * Primitive here, so it is 0 when unset, while RqStatementService holds the same value as a
     * nullable Integer.
     */
    private int commissionAmount;//提成金额
    private long bellId;//罗盘Id

    private String bellName;

    public StatementServiceItemInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getBellCode() {
        return bellCode;
    }

    public long getBellId() {
        return bellId;
    }

    public String getBellName() {
        return bellName;
    }

    public int getCommissionAmount() {
        return commissionAmount;
    }

    public Integer getGoodsType() {
        return goodsType;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public int getIsModify() {
        return isModify;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public long getObjectId() {
        return objectId;
    }

    public int getPrice() {
        return price;
    }

    public String getRemark() {
        return remark;
    }

    public int getRenewNum() {
        return renewNum;
    }

    public int getRenewPrice() {
        return renewPrice;
    }

    public String getRenewUnitName() {
        return renewUnitName;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public int getStatus() {
        return status;
    }

    public long getTechId() {
        return techId;
    }

    public int getType() {
        return type;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setBellCode(String bellCode) {
        this.bellCode = bellCode;
    }

    public void setBellId(long bellId) {
        this.bellId = bellId;
    }

    public void setBellName(String bellName) {
        this.bellName = bellName;
    }

    public void setCommissionAmount(int commissionAmount) {
        this.commissionAmount = commissionAmount;
    }

    public void setGoodsType(Integer goodsType) {
        this.goodsType = goodsType;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public void setIsModify(int isModify) {
        this.isModify = isModify;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setObjectId(long objectId) {
        this.objectId = objectId;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRenewNum(int renewNum) {
        this.renewNum = renewNum;
    }

    public void setRenewPrice(int renewPrice) {
        this.renewPrice = renewPrice;
    }

    public void setRenewUnitName(String renewUnitName) {
        this.renewUnitName = renewUnitName;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTechId(long techId) {
        this.techId = techId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    /**
     * Writes every field once in a fixed order; the Parcel constructor reads in the same order, so
     * a new field must be added at the same position in both, or every later field is read from
     * the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(serviceId);
        dest.writeLong(this.objectId);
        dest.writeInt(this.price);
        dest.writeString(this.headImageUrl);
        dest.writeString(this.name);
        dest.writeLong(this.techId);
        dest.writeString(this.serialNo);
        dest.writeInt(this.num);
        dest.writeString(this.unitName);
        dest.writeLong(this.bellId);
        dest.writeString(this.bellName);
        dest.writeString(this.bellCode);
        dest.writeInt(this.type);
        // writeValue stores a type tag ahead of the value, so the matching read must be readValue;
        // a plain readInt at that position would misalign all fields read after it.
        dest.writeValue(this.goodsType);
        dest.writeString(this.remark);
        dest.writeInt(this.commissionAmount);
        dest.writeInt(this.status);
        dest.writeInt(this.renewPrice);
        dest.writeInt(this.renewNum);
        dest.writeString(this.renewUnitName);
        dest.writeString(this.operator);
        dest.writeString(this.createTime);
        dest.writeInt(this.isModify);
    }

    /**
     * Called through CREATOR whenever one of these is unparceled, on its own or inside a typed
     * list.
     */
    public StatementServiceItemInfo(Parcel in) {
        serviceId = in.readLong();
        this.objectId = in.readLong();
        this.price = in.readInt();
        this.headImageUrl = in.readString();
        this.name = in.readString();
        this.techId = in.readLong();
        this.serialNo = in.readString();
        this.num = in.readInt();
        this.unitName = in.readString();
        this.bellId = in.readLong();
        this.bellName = in.readString();
        this.bellCode = in.readString();
        this.type = in.readInt();
        this.goodsType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.remark = in.readString();
        this.commissionAmount = in.readInt();
        this.status = in.readInt();
        this.renewPrice = in.readInt();
        this.renewNum = in.readInt();
        this.renewUnitName = in.readString();
        this.operator = in.readString();
        this.createTime = in.readString();
        this.isModify = in.readInt();
    }

    /**
     * Required by Parcelable; newArray only allocates an array of nulls of the requested size.
     */
    public static final Creator<StatementServiceItemInfo> CREATOR = new Creator<StatementServiceItemInfo>() {
        @Override
        public StatementServiceItemInfo createFromParcel(Parcel source) {
            return new StatementServiceItemInfo(source);
        }

        @Override
        public StatementServiceItemInfo[] newArray(int size) {
            return new StatementServiceItemInfo[size];
        }
    };
}
