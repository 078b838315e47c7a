/*
 * Plain counter holder with a total and eight status tallies, including an ungrouped count that
 * WorkSort does not have; it is not Parcelable and has no logic.
 */
package com.garvono.shop.share.bean.sort;

public class WorkSortStatistics {
    /**
     * total is stored independently; nothing here checks that it equals the sum of the other
     * counts, so callers must set consistent values.
     */
    private int total;
    private int free;
    private int busy;
    private int stop;
    private int rest;
    private int getoff;
    /**
     * An extra tally with no counterpart in WorkSort or its parcel.
     */
    private int ungrouped;
    private int stay;
    private int leave;

    public int getLeave() {
        return leave;
    }

    public void setLeave(int leave) {
        this.leave = leave;
    }

    public int getStay() {
        return stay;
    }

    public void setStay(int stay) {
        this.stay = stay;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getFree() {
        return free;
    }

    public void setFree(int free) {
        this.free = free;
    }

    public int getBusy() {
        return busy;
    }

    public void setBusy(int busy) {
        this.busy = busy;
    }

    public int getStop() {
        return stop;
    }

    public void setStop(int stop) {
        this.stop = stop;
    }

    public int getRest() {
        return rest;
    }

    public void setRest(int rest) {
        this.rest = rest;
    }

    public int getGetoff() {
        return getoff;
    }

    public void setGetoff(int getoff) {
        this.getoff = getoff;
    }

    public int getUngrouped() {
        return ungrouped;
    }

    public void setUngrouped(int ungrouped) {
        this.ungrouped = ungrouped;
    }
}
