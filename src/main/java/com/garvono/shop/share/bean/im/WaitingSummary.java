/*
 * Holds one summary of customers waiting for reception: three daily counters and the list of
 * waiting customers. Each is read and written through plain getters and setters, and none is
 * derived from another.
 */
package com.garvono.shop.share.bean.im;

import java.util.List;

/**
 * 待接待列表摘要信息
 */

public class WaitingSummary {
    private int todayCount;//今日待接待人数
    private int todayLossCount;//今日流失待接待
    private int todayMyReceiveCount;//今日我的接待人数
    /**
     * The list is stored and returned as the same reference, so changes a caller makes through
     * getConsumerInfoList are seen by every holder of this summary. It stays null until set.
     */
    private List<ReceptionCustomer> consumerInfoList;//待接待顾客列表

    public List<ReceptionCustomer> getConsumerInfoList() {
        return consumerInfoList;
    }

    public int getTodayCount() {
        return todayCount;
    }

    public int getTodayLossCount() {
        return todayLossCount;
    }

    public int getTodayMyReceiveCount() {
        return todayMyReceiveCount;
    }

    public void setConsumerInfoList(List<ReceptionCustomer> consumerInfoList) {
        this.consumerInfoList = consumerInfoList;
    }

    public void setTodayCount(int todayCount) {
        this.todayCount = todayCount;
    }

    public void setTodayLossCount(int todayLossCount) {
        this.todayLossCount = todayLossCount;
    }

    public void setTodayMyReceiveCount(int todayMyReceiveCount) {
        this.todayMyReceiveCount = todayMyReceiveCount;
    }
}
