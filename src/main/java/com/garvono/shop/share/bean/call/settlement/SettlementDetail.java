/*
 * Holds one settlement detail row: the appointment order id, both nicknames, a creation time
 * string and an int order amount, with plain accessors and no checks.
 */
package com.garvono.shop.share.bean.call.settlement;

public class SettlementDetail {
    private long appointmentOrderId;
    private String consumerNickname;
    private String createTime;
    /**
     * Stored as an int with no conversion or rounding here; an unset amount reads as 0.
     */
    private int orderAmount;
    private String techNickname;

    public long getAppointmentOrderId() {
        return appointmentOrderId;
    }

    public String getConsumerNickname() {
        return consumerNickname;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getOrderAmount() {
        return orderAmount;
    }

    public String getTechNickname() {
        return techNickname;
    }

    /**
     * An id that is never set reads as 0.
     */
    public void setAppointmentOrderId(long appointmentOrderId) {
        this.appointmentOrderId = appointmentOrderId;
    }

    public void setConsumerNickname(String consumerNickname) {
        this.consumerNickname = consumerNickname;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setOrderAmount(int orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setTechNickname(String techNickname) {
        this.techNickname = techNickname;
    }
}
