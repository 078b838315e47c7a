/*
 * Splits consumption bills into a paid list and an unpaid list, each paired with its own count and
 * amount field, in a plain bean with getters and setters and no logic.
 */
package com.garvono.shop.share.bean.room;

import com.garvono.shop.share.bean.order.ConsumerDetail;

import java.util.List;

/**
 * 消费订单列表
 */
public class ConsumptionListInfo {
    /**
     * Counts and amounts are stored apart from the lists. Nothing here derives paidNum from the
     * list size or paidAmount from its items, so they agree only if whoever sets them keeps them
     * in step. Amounts are ints with no unit stated here.
     */
    private int paidAmount;
    private List<ConsumerDetail> paidConsumerBillList;
    private int paidNum;
    private int unPaidAmount;
    private List<ConsumerDetail> unPaidConsumerBillList;
    private int unPaidNum;

    public int getPaidAmount() {
        return this.paidAmount;
    }

    public List<ConsumerDetail> getPaidConsumerBillList() {
        return this.paidConsumerBillList;
    }

    public int getPaidNum() {
        return this.paidNum;
    }

    public int getUnPaidAmount() {
        return this.unPaidAmount;
    }

    public List<ConsumerDetail> getUnPaidConsumerBillList() {
        return this.unPaidConsumerBillList;
    }

    public int getUnPaidNum() {
        return this.unPaidNum;
    }

    public void setPaidAmount(int paidAmount) {
        this.paidAmount = paidAmount;
    }

    public void setPaidConsumerBillList(List<ConsumerDetail> paidConsumerBillList) {
        this.paidConsumerBillList = paidConsumerBillList;
    }

    public void setPaidNum(int paidNum) {
        this.paidNum = paidNum;
    }

    public void setUnPaidAmount(int unPaidAmount) {
        this.unPaidAmount = unPaidAmount;
    }

    public void setUnPaidConsumerBillList(List<ConsumerDetail> unPaidConsumerBillList) {
        this.unPaidConsumerBillList = unPaidConsumerBillList;
    }

    public void setUnPaidNum(int unPaidNum) {
        this.unPaidNum = unPaidNum;
    }
}
