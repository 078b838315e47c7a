/*
 * Holds per-state appointment counts as independent ints, set and read through plain accessors.
 * The class does no arithmetic of its own.
 */
package com.garvono.shop.share.bean.call.appoint;

/**
 * 各类预约单数量统计
 */

public class AppointmentSummary {
    /**
     * Nothing here checks that allCount matches the sum of the other counts; each value is stored
     * exactly as set.
     */
    private int allCount;
    private int cancelCount;//已取消
    private int confirmCount;
    private int expireCount;//已过期
    private int finishedCount;//已完成
    private int rejectCount;//已拒绝
    private int waitingConfirmCount;//待确定
    /**
     * Counts never set read as 0, so a 0 cannot tell an empty state from a value that was never
     * supplied.
     */
    private int waitingCount;

    public int getAllCount() {
        return allCount;
    }

    public int getCancelCount() {
        return cancelCount;
    }

    public int getConfirmCount() {
        return confirmCount;
    }

    public int getExpireCount() {
        return expireCount;
    }

    public int getFinishedCount() {
        return finishedCount;
    }

    public int getRejectCount() {
        return rejectCount;
    }

    public int getWaitingConfirmCount() {
        return waitingConfirmCount;
    }

    public int getWaitingCount() {
        return waitingCount;
    }

    /**
     * Setters accept any int, negatives included, without range checks.
     */
    public void setAllCount(int allCount) {
        this.allCount = allCount;
    }

    public void setCancelCount(int cancelCount) {
        this.cancelCount = cancelCount;
    }

    public void setConfirmCount(int confirmCount) {
        this.confirmCount = confirmCount;
    }

    public void setExpireCount(int expireCount) {
        this.expireCount = expireCount;
    }

    public void setFinishedCount(int finishedCount) {
        this.finishedCount = finishedCount;
    }

    public void setRejectCount(int rejectCount) {
        this.rejectCount = rejectCount;
    }

    public void setWaitingConfirmCount(int waitingConfirmCount) {
        this.waitingConfirmCount = waitingConfirmCount;
    }

    public void setWaitingCount(int waitingCount) {
        this.waitingCount = waitingCount;
    }


}
