/*
 * One revenue detail row with getters only, so only deserialization can fill it. count and amount
 * are primitive ints and read as 0 when absent.
 */
package com.garvono.shop.share.bean.statistics;

import java.io.Serializable;

/**
 * One row of the intranet revenue detail: the settlement time, the number of orders and their
 * amount.
 */
public class IncomeDetailListBean implements Serializable {
    private String settleTime;
    private int count;
    private int amount;

    public String getSettleTime() {
        return settleTime;
    }

    public int getCount() {
        return count;
    }

    public int getAmount() {
        return amount;
    }
}
