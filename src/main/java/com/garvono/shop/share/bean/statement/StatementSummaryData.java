/*
 * Holds four counts for a statement summary, namely unlabelled, labelled, registered and abnormal
 * entries, as strings rather than numbers, so any arithmetic on them needs parsing first. Each
 * value is null until its setter is called, and the setters do no validation.
 */
package com.garvono.shop.share.bean.statement;

public class StatementSummaryData {

    private String unlabelledCount;//待标签
    private String labelledCount;//已标签
    private String statementCount;//登记数量
    private String elseCount;//异常数量

    public String getElseCount() {
        return elseCount;
    }

    public String getLabelledCount() {
        return labelledCount;
    }

    public String getStatementCount() {
        return statementCount;
    }

    public String getUnlabelledCount() {
        return unlabelledCount;
    }

    public void setElseCount(String elseCount) {
        this.elseCount = elseCount;
    }

    public void setLabelledCount(String labelledCount) {
        this.labelledCount = labelledCount;
    }

    public void setStatementCount(String statementCount) {
        this.statementCount = statementCount;
    }

    public void setUnlabelledCount(String unlabelledCount) {
        this.unlabelledCount = unlabelledCount;
    }
}
