/*
 * Holds four values of a pending-order summary as text and parses none of them, so a caller doing
 * arithmetic must convert each and handle null for any value never set.
 */
package com.garvono.shop.share.bean.club;

/**
 * 会所-订单管理-待处理订单 统计
 */

public class PendingOrderCensus {
    /**
     * Unset fields stay null; no default such as "0" is supplied.
     */
    private String all;
    private String stayServer;
    private String stayReceival;
    private String refund;

    public String getAll() {
        return all;
    }

    public String getRefund() {
        return refund;
    }

    public String getStayReceival() {
        return stayReceival;
    }

    public String getStayServer() {
        return stayServer;
    }

    public void setAll(String all) {
        this.all = all;
    }

    public void setRefund(String refund) {
        this.refund = refund;
    }

    public void setStayReceival(String stayReceival) {
        this.stayReceival = stayReceival;
    }

    public void setStayServer(String stayServer) {
        this.stayServer = stayServer;
    }
}
