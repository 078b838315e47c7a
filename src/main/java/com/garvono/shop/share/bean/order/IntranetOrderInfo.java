/*
 * Carries five text fields describing an order entry, each with a plain getter and setter. Nothing
 * is validated or derived, so any field that was never set reads as null.
 */
package com.garvono.shop.share.bean.order;

public class IntranetOrderInfo {
    /**
     * consumerSn is a string and is not tied to any numeric bill id in this class.
     */
    private String consumerSn;
    private String operator;
    private String remark;
    private String roomName;
    private String serialNo;

    public String getConsumerSn() {
        return consumerSn;
    }

    public String getOperator() {
        return operator;
    }

    public String getRemark() {
        return remark;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setConsumerSn(String consumerSn) {
        this.consumerSn = consumerSn;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }
}
