/*
 * Holds one payment record as a mutable bean, filled through setters and read through getters, and
 * lets it travel between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must walk the fields in exactly the same order and with the same primitive types,
 * which is not the order the fields are declared in. CREATOR is the entry point the framework uses
 * to rebuild an instance, and it delegates to that constructor. Two getters add display logic on
 * top of the stored data: getPayToolName turns the numeric tool code into a label, and getRemark
 * substitutes a placeholder for an empty remark.
 */
package com.garvono.shop.share.bean.statistics;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class PayRecordStatistics implements Parcelable {

    private long id;
    private long userId;
    private long clubId;
    private long orderId;
    private long roomId;
    private String avatarUrl;
    private String nickname;
    private String phone;
    private String roomName;
    private String consumerSn;
    private String payTime;
    private int originalAmount;
    private int discountAmount;
    private int payAmount;
    private int commissionAmount;
    private int incomeAmount;
    private int payTool;
    private int nonDiscountAmount;
    /**
     * Marked deprecated but still written and read at its own slot in the parcel, so removing it
     * means dropping both the write and the read in the same change, or every later slot shifts.
     */
    @Deprecated
    private int paidAmount;
    private int reduceAmount;
    private int payChannel;
    private String operator;
    private String receiver;
    private String remark;
    private String serialNo;
    /**
     * The only field that is itself Parcelable; it may be null, and the parcel round trip keeps
     * the null.
     */
    private PayStatus payStatus;

    /**
     * Leaves every numeric field at 0 and every reference at null until the setters run.
     */
    public PayRecordStatistics() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getClubId() {
        return clubId;
    }

    public void setClubId(long clubId) {
        this.clubId = clubId;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getConsumerSn() {
        return consumerSn;
    }

    public void setConsumerSn(String consumerSn) {
        this.consumerSn = consumerSn;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public int getOriginalAmount() {
        return originalAmount;
    }

    public void setOriginalAmount(int originalAmount) {
        this.originalAmount = originalAmount;
    }

    public int getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(int discountAmount) {
        this.discountAmount = discountAmount;
    }

    public int getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(int payAmount) {
        this.payAmount = payAmount;
    }

    public int getCommissionAmount() {
        return commissionAmount;
    }

    public void setCommissionAmount(int commissionAmount) {
        this.commissionAmount = commissionAmount;
    }

    public int getIncomeAmount() {
        return incomeAmount;
    }

    public void setIncomeAmount(int incomeAmount) {
        this.incomeAmount = incomeAmount;
    }

    public int getPayTool() {
        return payTool;
    }

    /**
     * Maps the stored code through a fixed switch: the seven codes 10, 11, 12, 30, 50, 60 and 70
     * each return their own fixed label, and any other value, including the default 0, returns
     * "-". A new tool code shows as "-" until a case is added here.
     */
    public String getPayToolName() {
        switch (payTool) {
            case 10:
                return "微信";
            case 11:
                return "支付宝";
            case 12:
                return "银联";
            case 30:
                return "会员";
            case 50:
                return "其它记账";
            case 60:
                return "抵扣";
            case 70:
                return "组合支付";
            default:
                return "-";
        }
    }

    public void setPayTool(int payTool) {
        this.payTool = payTool;
    }

    @Deprecated
    public int getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(int paidAmount) {
        this.paidAmount = paidAmount;
    }

    public int getNonDiscountAmount() {
        return nonDiscountAmount;
    }

    public void setNonDiscountAmount(int nonDiscountAmount) {
        this.nonDiscountAmount = nonDiscountAmount;
    }

    public int getReduceAmount() {
        return reduceAmount;
    }

    public void setReduceAmount(int reduceAmount) {
        this.reduceAmount = reduceAmount;
    }

    public int getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(int payChannel) {
        this.payChannel = payChannel;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getRemark() {
        // TextUtils.isEmpty treats both null and "" as empty, so this getter never returns null;
        // writeToParcel reads the raw field, though, so a null remark still crosses the parcel as
        // null.
        if (TextUtils.isEmpty(remark)) {
            return "无";
        }
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public PayStatus getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(PayStatus payStatus) {
        this.payStatus = payStatus;
    }

    public static final Creator<PayRecordStatistics> CREATOR = new Creator<PayRecordStatistics>() {
        // 使用这个creator来生成基于parcel的类实例
        @Override
        public PayRecordStatistics createFromParcel(Parcel source) {
            // Rebuilding goes through the Parcel constructor, so any change to the read order
            // there is what this creator picks up.
            return new PayRecordStatistics(source);
        }

        @Override
        public PayRecordStatistics[] newArray(int size) {
            return new PayRecordStatistics[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 declares that the parcel carries no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Slot order is five longs, seven strings, ten ints, three strings and then the nested
        // status; serialNo and nonDiscountAmount sit at different positions here than in the field
        // list, and the constructor below mirrors this order.
        dest.writeLong(id);
        dest.writeLong(userId);
        dest.writeLong(clubId);
        dest.writeLong(orderId);
        dest.writeLong(roomId);
        dest.writeString(avatarUrl);
        dest.writeString(nickname);
        dest.writeString(phone);
        dest.writeString(roomName);
        dest.writeString(consumerSn);
        dest.writeString(serialNo);
        dest.writeString(payTime);
        dest.writeInt(originalAmount);
        dest.writeInt(discountAmount);
        dest.writeInt(payAmount);
        dest.writeInt(commissionAmount);
        dest.writeInt(incomeAmount);
        dest.writeInt(payTool);
        // paidAmount sits between payTool and reduceAmount, and nonDiscountAmount comes after
        // reduceAmount, the reverse of their declaration order.
        dest.writeInt(paidAmount);
        dest.writeInt(reduceAmount);
        dest.writeInt(nonDiscountAmount);
        dest.writeInt(payChannel);
        dest.writeString(operator);
        dest.writeString(receiver);
        dest.writeString(remark);
        // For a null payStatus, writeParcelable writes a null marker, which readParcelable later
        // turns back into null.
        dest.writeParcelable(payStatus, flags);
    }

    // 必须按writeToParcel写入的顺序读取数据，不然会出现获取数据出错
    public PayRecordStatistics(Parcel source) {
        // Each read must also use the same type as its write; reading an int where a long was
        // written misaligns every field after it without raising an error.
        id = source.readLong();
        userId = source.readLong();
        clubId = source.readLong();
        orderId = source.readLong();
        roomId = source.readLong();
        avatarUrl = source.readString();
        nickname = source.readString();
        phone = source.readString();
        roomName = source.readString();
        consumerSn = source.readString();
        serialNo = source.readString();
        payTime = source.readString();
        originalAmount = source.readInt();
        discountAmount = source.readInt();
        payAmount = source.readInt();
        commissionAmount = source.readInt();
        incomeAmount = source.readInt();
        payTool = source.readInt();
        paidAmount = source.readInt();
        reduceAmount = source.readInt();
        nonDiscountAmount = source.readInt();
        payChannel = source.readInt();
        operator = source.readString();
        receiver = source.readString();
        remark = source.readString();
        // PayStatus's own class loader is passed so the framework can find the class and its
        // CREATOR when it rebuilds the nested object.
        payStatus = source.readParcelable(PayStatus.class.getClassLoader());
    }
}
