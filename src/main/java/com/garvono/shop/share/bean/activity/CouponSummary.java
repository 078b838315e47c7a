/*
 * Holds four coupon counts whose names match the available, disabled, expired and run-out lists of
 * CouponGroupList. The fields are primitive ints, so an unset count reads as 0; nothing here ties
 * the counts to the sizes of those lists.
 */
package com.garvono.shop.share.bean.activity;

import java.io.Serializable;

public class CouponSummary implements Serializable {

    /**
     * Any int is accepted, including negatives, since the setters do not check.
     */
    private int availableCount;
    private int disabledCount;
    private int expiredCount;
    private int runoutCount;

    public int getAvailableCount() {
        return availableCount;
    }

    public int getDisabledCount() {
        return disabledCount;
    }

    public int getExpiredCount() {
        return expiredCount;
    }

    public int getRunoutCount() {
        return runoutCount;
    }

    public void setAvailableCount(int availableCount) {
        this.availableCount = availableCount;
    }

    public void setDisabledCount(int disabledCount) {
        this.disabledCount = disabledCount;
    }

    public void setExpiredCount(int expiredCount) {
        this.expiredCount = expiredCount;
    }

    public void setRunoutCount(int runoutCount) {
        this.runoutCount = runoutCount;
    }
}
