/*
 * Carries one add-time record for a room bill as a mutable bean that Android can pass between
 * components as a Parcelable. writeToParcel writes the fields in a fixed order, and the Parcel
 * constructor reads them back in that same order. CREATOR calls that constructor whenever the
 * framework rebuilds an instance. A record can hold a list of further records of the same type, so
 * a record and its nested time changes are written and read together in one recursive pass.
 */
package com.garvono.shop.share.bean.room;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 加钟详情
 */
public class AddTimeInfo implements Parcelable {
    private int amount;                      //加钟数量
    private long billId;                      //账单id
    private String endTime;                //加钟结束时间
    private String extendTime;            //时间名称
    private long id;                          //加钟id
    private long intranetOrderId;            //内部订单号
    private String itemName;              //订单项目名称
    private int num;                          //加钟时间数量
    private long operateId;                   //操作人员编号
    private String operator;               //操作人员
    private int payStatus;                   //订单支付状态
    private long serviceId;                   //项目编号
    /**
     * Holds records of this same class. Each element is flattened by its own writeToParcel and
     * rebuilt through this class's CREATOR.
     */
    private List<AddTimeInfo> serviceTimeChangeList;//服务时间变更集合
    private String startTime;           //开始加钟时间
    private int status;                         //订单退单状态
    private long techId;                  //技师编号
    private String unitName;            //单位

    /**
     * Leaves every numeric field at 0, and every String and the list at null, until setters fill
     * them.
     */
    public AddTimeInfo() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor or other special object that the
        // parcel must track.
        return 0;
    }

    public int getAmount() {
        return amount;
    }

    public long getBillId() {
        return billId;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getExtendTime() {
        return extendTime;
    }

    public long getId() {
        return id;
    }

    public long getIntranetOrderId() {
        return intranetOrderId;
    }

    public String getItemName() {
        return itemName;
    }

    public int getNum() {
        return num;
    }

    public long getOperateId() {
        return operateId;
    }

    public String getOperator() {
        return operator;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public long getServiceId() {
        return serviceId;
    }

    public List<AddTimeInfo> getServiceTimeChangeList() {
        return serviceTimeChangeList;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    public long getTechId() {
        return techId;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setBillId(long billId) {
        this.billId = billId;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setExtendTime(String extendTime) {
        this.extendTime = extendTime;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIntranetOrderId(long intranetOrderId) {
        this.intranetOrderId = intranetOrderId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setOperateId(long operateId) {
        this.operateId = operateId;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public void setServiceId(long serviceId) {
        this.serviceId = serviceId;
    }

    public void setServiceTimeChangeList(List<AddTimeInfo> serviceTimeChangeList) {
        this.serviceTimeChangeList = serviceTimeChangeList;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTechId(long techId) {
        this.techId = techId;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeLong(this.billId);
        dest.writeLong(this.techId);
        dest.writeLong(this.intranetOrderId);
        dest.writeString(this.extendTime);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeInt(this.num);
        dest.writeInt(this.status);
        dest.writeInt(this.payStatus);
        dest.writeString(this.unitName);
        dest.writeInt(this.amount);
        dest.writeLong(this.serviceId);
        dest.writeLong(this.operateId);
        dest.writeString(this.operator);
        dest.writeString(this.itemName);
        // writeTypedList writes a -1 count for a null list, which createTypedArrayList turns back
        // into null. A null list therefore comes back as null rather than as an empty list.
        dest.writeTypedList(serviceTimeChangeList);
    }

    /**
     * Reads in exactly the order writeToParcel wrote. One read out of place shifts every later
     * field: for example, reading status before num would store the status value in num and the
     * num value in status.
     */
    public AddTimeInfo(Parcel in) {
        this.id = in.readLong();
        this.billId = in.readLong();
        this.techId = in.readLong();
        this.intranetOrderId = in.readLong();
        this.extendTime = in.readString();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.num = in.readInt();
        this.status = in.readInt();
        this.payStatus = in.readInt();
        this.unitName = in.readString();
        this.amount = in.readInt();
        this.serviceId = in.readLong();
        this.operateId = in.readLong();
        this.operator = in.readString();
        this.itemName = in.readString();
        // Recurses into CREATOR for each nested element, which in turn calls this constructor
        // again.
        this.serviceTimeChangeList = in.createTypedArrayList(AddTimeInfo.CREATOR);
    }

    /**
     * The framework finds this static field by the name CREATOR to rebuild instances, so it must
     * keep that name and stay public.
     */
    public static final Creator<AddTimeInfo> CREATOR = new Creator<AddTimeInfo>() {
        public AddTimeInfo createFromParcel(Parcel source) {
            return new AddTimeInfo(source);
        }

        public AddTimeInfo[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null.
            return new AddTimeInfo[size];
        }
    };
}
