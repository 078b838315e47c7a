/*
 * Holds two count-and-amount pairs for appointment orders, one for the Receival fields and one for
 * the Write fields, with plain accessors.
 */
package com.garvono.shop.share.bean.club;

public class AppointOrderStatistics {
    /**
     * Each amount is stored apart from its Num count; no average or total is computed here, and
     * unset values read as 0.
     */
    private int orderedReceivalAmount;
    private int orderedReceivalNum;
    private int orderedWriteAmount;
    private int orderedWriteNum;

    public int getOrderedReceivalAmount() {
        return orderedReceivalAmount;
    }

    public int getOrderedReceivalNum() {
        return orderedReceivalNum;
    }

    public int getOrderedWriteAmount() {
        return orderedWriteAmount;
    }

    public int getOrderedWriteNum() {
        return orderedWriteNum;
    }

    /**
     * Any int is accepted, negatives included.
     */
    public void setOrderedReceivalAmount(int orderedReceivalAmount) {
        this.orderedReceivalAmount = orderedReceivalAmount;
    }

    public void setOrderedReceivalNum(int orderedReceivalNum) {
        this.orderedReceivalNum = orderedReceivalNum;
    }

    public void setOrderedWriteAmount(int orderedWriteAmount) {
        this.orderedWriteAmount = orderedWriteAmount;
    }

    public void setOrderedWriteNum(int orderedWriteNum) {
        this.orderedWriteNum = orderedWriteNum;
    }
}
