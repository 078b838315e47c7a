/*
 * Describes one service line of a bill, with ids, display text, counts, several price figures,
 * status codes and time strings, and parcels it for passing between Android components. The Parcel
 * constructor, readFromParcel and writeToParcel each walk the same 26 fields in one fixed order.
 * That order differs from the declaration order at the end, where endTime comes before
 * serviceEndTime. Every getter and setter reads or stores its field as given, with no checks or
 * derived values, so unset numbers read as 0 and unset strings as null.
 */
package com.garvono.shop.share.bean.order;

import android.os.Parcel;
import android.os.Parcelable;

public class ConsumerServiceDetail implements Parcelable {
    /**
     * Each id field is a long and goes through writeLong and readLong. Changing one to an int on
     * only one side would shift every later read in the parcel.
     */
    private long techId;
    private long roomId;
    private String roomName; //房间号
    private long serviceId;
    private long billId;
    private long snId;
    private long objectId;
    /**
     * type is a plain int code, and nothing in this class limits its range or maps it to a
     * meaning.
     */
    private int type;
    private String headImageUrl;
    private String name; //技师昵称、项目名称、tag详情
    private String serialNo; //技师编号
    private String bellName; //项目钟
    private String bellCode; //钟编码
    private String comboDetail; //组合项详情
    /**
     * num, ticketNum and the price and reduction figures are independent ints. No method here
     * computes one from another, so any totals must come from the values as they were set.
     */
    private int num;
    private int ticketNum;//可用券数量
    private int price; //项目原价/卡原价
    private int memberPrice;//会员价
    private int endPrice; //卖单价
    private int ticketReductionPrice;
    private int ticketReductionAmount;
    /**
     * payStatus and status are stored and parcelled separately, and this class never compares them
     * or derives one from the other.
     */
    private int payStatus;//支付状态
    private int status;
    /**
     * Times are stored as strings with no parsing or format check, so any text, including null,
     * passes through a parcel unchanged.
     */
    private String startTime;//开始时间
    private String serviceEndTime;//结束时间
    private String endTime;

    /**
     * The no-argument constructor leaves every number at 0 and every string null, for callers that
     * fill the object through setters.
     */
    public ConsumerServiceDetail() {}

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getBellCode() {
        return bellCode;
    }

    public String getBellName() {
        return bellName;
    }

    public long getBillId() {
        return billId;
    }

    public String getComboDetail() {
        return comboDetail;
    }

    public int getEndPrice() {
        return endPrice;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public int getMemberPrice() {
        return memberPrice;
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

    public int getPayStatus() {
        return payStatus;
    }

    public int getPrice() {
        return price;
    }

    public long getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getServiceEndTime() {
        return serviceEndTime;
    }

    public long getServiceId() {
        return serviceId;
    }

    public long getSnId() {
        return snId;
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

    public int getTicketNum() {
        return ticketNum;
    }

    public int getTicketReductionAmount() {
        return ticketReductionAmount;
    }

    public int getTicketReductionPrice() {
        return ticketReductionPrice;
    }

    public int getType() {
        return type;
    }

    /**
     * Overwrites every field of this instance from the parcel, using the same read sequence as the
     * Parcel constructor, so both must be edited together with writeToParcel.
     */
    public void readFromParcel(Parcel parcel) {
        techId = parcel.readLong();
        roomId = parcel.readLong();
        roomName = parcel.readString();
        serviceId = parcel.readLong();
        billId = parcel.readLong();
        snId = parcel.readLong();
        objectId = parcel.readLong();
        type = parcel.readInt();
        headImageUrl = parcel.readString();
        name = parcel.readString();
        serialNo = parcel.readString();
        bellName = parcel.readString();
        bellCode = parcel.readString();
        comboDetail = parcel.readString();
        num = parcel.readInt();
        ticketNum = parcel.readInt();
        price = parcel.readInt();
        memberPrice = parcel.readInt();
        endPrice = parcel.readInt();
        ticketReductionPrice = parcel.readInt();
        ticketReductionAmount = parcel.readInt();
        payStatus = parcel.readInt();
        status = parcel.readInt();
        // endTime is read before serviceEndTime to mirror writeToParcel. Reading them in
        // declaration order would swap the two values without raising any error.
        startTime = parcel.readString();
        endTime = parcel.readString();
        serviceEndTime = parcel.readString();
    }

    public void setBellCode(String bellCode) {
        this.bellCode = bellCode;
    }

    public void setBellName(String bellName) {
        this.bellName = bellName;
    }

    public void setBillId(long billId) {
        this.billId = billId;
    }

    public void setComboDetail(String comboDetail) {
        this.comboDetail = comboDetail;
    }

    public void setEndPrice(int endPrice) {
        this.endPrice = endPrice;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public void setMemberPrice(int memberPrice) {
        this.memberPrice = memberPrice;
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

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setServiceEndTime(String serviceEndTime) {
        this.serviceEndTime = serviceEndTime;
    }

    public void setServiceId(long serviceId) {
        this.serviceId = serviceId;
    }

    public void setSnId(long snId) {
        this.snId = snId;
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

    public void setTicketNum(int ticketNum) {
        this.ticketNum = ticketNum;
    }

    public void setTicketReductionAmount(int ticketReductionAmount) {
        this.ticketReductionAmount = ticketReductionAmount;
    }

    public void setTicketReductionPrice(int ticketReductionPrice) {
        this.ticketReductionPrice = ticketReductionPrice;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Writes the fields in the exact order the readers expect. The flags argument is not used, and
     * writeString accepts null, so unset strings are carried as null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(techId);
        parcel.writeLong(roomId);
        parcel.writeString(roomName);
        parcel.writeLong(serviceId);
        parcel.writeLong(billId);
        parcel.writeLong(snId);
        parcel.writeLong(objectId);
        parcel.writeInt(type);
        parcel.writeString(headImageUrl);
        parcel.writeString(name);
        parcel.writeString(serialNo);
        parcel.writeString(bellName);
        parcel.writeString(bellCode);
        parcel.writeString(comboDetail);
        parcel.writeInt(num);
        parcel.writeInt(ticketNum);
        parcel.writeInt(price);
        parcel.writeInt(memberPrice);
        parcel.writeInt(endPrice);
        parcel.writeInt(ticketReductionPrice);
        parcel.writeInt(ticketReductionAmount);
        parcel.writeInt(payStatus);
        parcel.writeInt(status);
        // Keep these three writes in this order, because they match the reads at the end of the
        // Parcel constructor and readFromParcel.
        parcel.writeString(startTime);
        parcel.writeString(endTime);
        parcel.writeString(serviceEndTime);
    }


    /**
     * Parcel.createTypedArrayList in ConsumerDetail uses this creator to rebuild each service
     * line, so it must stay a public static CREATOR field of this type.
     */
    public static final Parcelable.Creator<ConsumerServiceDetail> CREATOR = new Parcelable.Creator<ConsumerServiceDetail>() {

        @Override
        //创建原始类
        public ConsumerServiceDetail createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, so new instances use that constructor's read
            // sequence.
            return new ConsumerServiceDetail(source);
        }

        @Override
        //创建指定长度原始类
        public ConsumerServiceDetail[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new ConsumerServiceDetail[size];
        }
    };

    /**
     * Reads the fields back in write order. For example, a parcel from writeToParcel starts with
     * techId and roomId as longs, followed by roomName as a string.
     */
    public ConsumerServiceDetail(Parcel in) {
        techId = in.readLong();
        roomId = in.readLong();
        roomName = in.readString();
        serviceId = in.readLong();
        billId = in.readLong();
        snId = in.readLong();
        objectId = in.readLong();
        type = in.readInt();
        headImageUrl = in.readString();
        name = in.readString();
        serialNo = in.readString();
        bellName = in.readString();
        bellCode = in.readString();
        comboDetail = in.readString();
        num = in.readInt();
        ticketNum = in.readInt();
        price = in.readInt();
        memberPrice = in.readInt();
        endPrice = in.readInt();
        ticketReductionPrice = in.readInt();
        ticketReductionAmount = in.readInt();
        payStatus = in.readInt();
        status = in.readInt();
        startTime = in.readString();
        endTime = in.readString();
        serviceEndTime = in.readString();
    }
}
