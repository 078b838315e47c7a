/*
 * Holds an unpaid order's values as plain fields: pay channel and tool codes, amounts, bill ids,
 * order and intranet order ids, room name, creation time and two serial strings. Each member is a
 * getter or setter that stores or returns a value unchanged, and no method computes or checks
 * anything. Unlike the request classes beside it, it has no Parcel support.
 */
package com.garvono.shop.share.bean.order;

public class UnpaidOrderInfo {

    private int payChannel;//支付类型
    private int amount;//支付金额
    private long[] billIds;//订单抵用券IDs
    private int reduceAmount;
    private int nonDiscountAmount;
    private long orderId;//摩豆帐单ID
    private long intranetOrderId;//我们的订单ID
    private int originalAmount;//原帐单金额
    private String roomName;
    /**
     * An int code here, whereas PayOrderInfo keeps a payToolCode int and a separate payTool
     * string.
     */
    private int payTool;
    /**
     * Stored as an unparsed string; nothing here reads or formats it.
     */
    private String createTime;
    private String scanSerialNo;
    private String consumerSn;

    public int getAmount() {
        return amount;
    }

    /**
     * Returns the stored array itself, so changing its elements changes this object. setBillIds
     * keeps the caller's array the same way, and the array may be null if it was never set.
     */
    public long[] getBillIds() {
        return billIds;
    }

    public String getConsumerSn() {
        return consumerSn;
    }

    public String getCreateTime() {
        return createTime;
    }

    public long getIntranetOrderId() {
        return intranetOrderId;
    }

    public int getNonDiscountAmount() {
        return nonDiscountAmount;
    }

    public long getOrderId() {
        return orderId;
    }

    public int getOriginalAmount() {
        return originalAmount;
    }

    public int getPayChannel() {
        return payChannel;
    }

    public int getPayTool() {
        return payTool;
    }

    public int getReduceAmount() {
        return reduceAmount;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getScanSerialNo() {
        return scanSerialNo;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setBillIds(long[] billIds) {
        this.billIds = billIds;
    }

    public void setConsumerSn(String consumerSn) {
        this.consumerSn = consumerSn;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setIntranetOrderId(long intranetOrderId) {
        this.intranetOrderId = intranetOrderId;
    }

    public void setNonDiscountAmount(int nonDiscountAmount) {
        this.nonDiscountAmount = nonDiscountAmount;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setOriginalAmount(int originalAmount) {
        this.originalAmount = originalAmount;
    }

    public void setPayChannel(int payChannel) {
        this.payChannel = payChannel;
    }

    public void setPayTool(int payTool) {
        this.payTool = payTool;
    }

    public void setReduceAmount(int reduceAmount) {
        this.reduceAmount = reduceAmount;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setScanSerialNo(String scanSerialNo) {
        this.scanSerialNo = scanSerialNo;
    }
}
