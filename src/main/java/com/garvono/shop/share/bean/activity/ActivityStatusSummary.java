/*
 * Holds three per-status counts as primitive ints in a serializable bean. Each reads 0 until set,
 * and nothing here computes them or checks them against any total.
 */
package com.garvono.shop.share.bean.activity;

import java.io.Serializable;

public class ActivityStatusSummary implements Serializable{
    private int draftCount;
    private int offlineCount;
    private int ongoingCount;

    public int getDraftCount() {
        return draftCount;
    }

    public int getOfflineCount() {
        return offlineCount;
    }

    public int getOngoingCount() {
        return ongoingCount;
    }

    public void setDraftCount(int draftCount) {
        this.draftCount = draftCount;
    }

    public void setOfflineCount(int offlineCount) {
        this.offlineCount = offlineCount;
    }

    public void setOngoingCount(int ongoingCount) {
        this.ongoingCount = ongoingCount;
    }
}
