/*
 * Holds a set of lottery-activity totals, with a prize count and a deduction amount for each of
 * three sources, plus overall figures and two order counts. It has a getter and setter per field
 * and no logic of its own.
 */
package com.garvono.shop.share.bean.activity;

import java.io.Serializable;

public class AchievementInfo implements Serializable{
    /**
     * Every field is a boxed Integer, so any of them can be null when the source left it out;
     * callers doing arithmetic on these values must check for null before unboxing.
     */
    private Integer autonomyPrizeNum;//自主抽奖数
    private Integer autonomySaleTotalPrice;//自主抽奖控劵金额
    private Integer customerSharePrizeNum;//客户分享二维码抽奖数
    private Integer customerShareSaleTotalPrice;//客户分享二维码抽奖抵扣金额
    private Integer orderNum;//关联订单数
    private Integer orderVerifyNum;//卡券数抹除
    /**
     * Nothing here derives prizeNum from the three per-source counts, or saleTotalPrice from the
     * three per-source amounts. Each total is stored as given, so it need not equal the sum of its
     * parts.
     */
    private Integer prizeNum;//抽奖总数
    private Integer saleTotalPrice;//抵扣金额总数
    private Integer staffExpandPrizeNum;//员工扩展总抽奖数
    private Integer staffExpandSaleTotalPrice;//员工扩展抵扣金额

    public Integer getAutonomyPrizeNum() {
        return autonomyPrizeNum;
    }

    public Integer getAutonomySaleTotalPrice() {
        return autonomySaleTotalPrice;
    }

    public Integer getCustomerSharePrizeNum() {
        return customerSharePrizeNum;
    }

    public Integer getCustomerShareSaleTotalPrice() {
        return customerShareSaleTotalPrice;
    }

    public Integer getOrderNum() {
        return orderNum;
    }

    public Integer getOrderVerifyNum() {
        return orderVerifyNum;
    }

    public Integer getPrizeNum() {
        return prizeNum;
    }

    public Integer getSaleTotalPrice() {
        return saleTotalPrice;
    }

    public Integer getStaffExpandPrizeNum() {
        return staffExpandPrizeNum;
    }

    public Integer getStaffExpandSaleTotalPrice() {
        return staffExpandSaleTotalPrice;
    }

    public void setAutonomyPrizeNum(Integer autonomyPrizeNum) {
        this.autonomyPrizeNum = autonomyPrizeNum;
    }

    public void setAutonomySaleTotalPrice(Integer autonomySaleTotalPrice) {
        this.autonomySaleTotalPrice = autonomySaleTotalPrice;
    }

    public void setCustomerSharePrizeNum(Integer customerSharePrizeNum) {
        this.customerSharePrizeNum = customerSharePrizeNum;
    }

    public void setCustomerShareSaleTotalPrice(Integer customerShareSaleTotalPrice) {
        this.customerShareSaleTotalPrice = customerShareSaleTotalPrice;
    }

    public void setOrderNum(Integer orderNum) {
        this.orderNum = orderNum;
    }

    public void setOrderVerifyNum(Integer orderVerifyNum) {
        this.orderVerifyNum = orderVerifyNum;
    }

    public void setPrizeNum(Integer prizeNum) {
        this.prizeNum = prizeNum;
    }

    public void setSaleTotalPrice(Integer saleTotalPrice) {
        this.saleTotalPrice = saleTotalPrice;
    }

    public void setStaffExpandPrizeNum(Integer staffExpandPrizeNum) {
        this.staffExpandPrizeNum = staffExpandPrizeNum;
    }

    public void setStaffExpandSaleTotalPrice(Integer staffExpandSaleTotalPrice) {
        this.staffExpandSaleTotalPrice = staffExpandSaleTotalPrice;
    }
}
