/*
 * Holds three integer totals, for statements, intranet entries and an overall figure, as plain
 * properties that are 0 until set; nothing here computes them or checks them against each other.
 */
package com.garvono.shop.share.bean.statement;

public class StatementStatisticsData {

    private int statementSum;
    private int intranetSum;
    private int allStatSum;

    public int getAllStatSum() {
        return allStatSum;
    }

    public int getIntranetSum() {
        return intranetSum;
    }

    public int getStatementSum() {
        return statementSum;
    }

    public void setAllStatSum(int allStatSum) {
        this.allStatSum = allStatSum;
    }

    public void setIntranetSum(int intranetSum) {
        this.intranetSum = intranetSum;
    }

    public void setStatementSum(int statementSum) {
        this.statementSum = statementSum;
    }
}
