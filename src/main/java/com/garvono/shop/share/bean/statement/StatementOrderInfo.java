/*
 * Wraps a single long statement order id, 0 until set, with a plain getter and setter.
 */
package com.garvono.shop.share.bean.statement;

public class StatementOrderInfo {

    private long statementOrderId;

    public long getStatementOrderId() {
        return statementOrderId;
    }

    public void setStatementOrderId(long statementOrderId) {
        this.statementOrderId = statementOrderId;
    }
}
