/*
 * Serializable holder of four int tech counters, each set and read on its own.
 */
package com.garvono.shop.share.bean.call;

import java.io.Serializable;

public class QualifiedTechStat implements Serializable {
    /**
     * Stored, not computed; nothing checks that it equals the online, offline and exit counts
     * added together.
     */
    private int allNum;
    private int exitTechNum;
    private int offLineTechNum;
    private int onLineTechNum;

    public int getAllNum() {
        return allNum;
    }

    public int getExitTechNum() {
        return exitTechNum;
    }

    public int getOffLineTechNum() {
        return offLineTechNum;
    }

    public int getOnLineTechNum() {
        return onLineTechNum;
    }

    public void setAllNum(int allNum) {
        this.allNum = allNum;
    }

    public void setExitTechNum(int exitTechNum) {
        this.exitTechNum = exitTechNum;
    }

    public void setOffLineTechNum(int offLineTechNum) {
        this.offLineTechNum = offLineTechNum;
    }

    public void setOnLineTechNum(int onLineTechNum) {
        this.onLineTechNum = onLineTechNum;
    }
}
